// Stand-in for the 1.17 server's SoundEffect, the type of an entity's sounds.
package net.minecraft.sounds;

public class SoundEffect {
}
