// Stand-in for the 1.13 server's World.
package net.minecraft.server.v1_13_R2;

public class World extends standin.ServerWorld {
    public World(org.bukkit.World world) {
        super(world);
    }
}
