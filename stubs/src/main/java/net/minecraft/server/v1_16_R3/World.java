// Stand-in for the 1.16 server's World.
package net.minecraft.server.v1_16_R3;

public class World extends standin.ServerWorld {
    public World(org.bukkit.World world) {
        super(world);
    }
}
