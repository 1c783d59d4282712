// Stand-in for the 1.17 server's World.
package net.minecraft.world.level;

public class World extends standin.ServerWorld {
    public World(org.bukkit.World world) {
        super(world);
    }
}
