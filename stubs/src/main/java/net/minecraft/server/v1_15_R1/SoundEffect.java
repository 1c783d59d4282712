// Stand-in for the 1.15 server's SoundEffect, the type of an entity's sounds.
package net.minecraft.server.v1_15_R1;

public class SoundEffect {
}
