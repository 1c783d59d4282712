// Stand-in for the 1.14 server's SoundEffect, the type of an entity's sounds.
package net.minecraft.server.v1_14_R1;

public class SoundEffect {
}
