// Stand-in for the 1.16 server's SoundEffect, the type of an entity's sounds.
package net.minecraft.server.v1_16_R3;

public class SoundEffect {
}
