// Stand-in for the 1.14 server's World.
package net.minecraft.server.v1_14_R1;

public class World extends standin.ServerWorld {
    public World(org.bukkit.World world) {
        super(world);
    }
}
