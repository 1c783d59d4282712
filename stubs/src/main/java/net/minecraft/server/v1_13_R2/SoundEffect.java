// Stand-in for the 1.13 server's SoundEffect, the type of an entity's sounds.
package net.minecraft.server.v1_13_R2;

public class SoundEffect {
}
