// Stand-in for the 1.15 server's World.
package net.minecraft.server.v1_15_R1;

public class World extends standin.ServerWorld {
    public World(org.bukkit.World world) {
        super(world);
    }
}
