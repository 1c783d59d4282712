// Stand-in for CraftBukkit's CraftWorld of 1.13: the Bukkit world over that version's server world.
package org.bukkit.craftbukkit.v1_13_R2;

import java.util.function.Consumer;

import net.minecraft.server.v1_13_R2.World;

public class CraftWorld extends org.bukkit.World {
    private final World handle = new World(this);

    public CraftWorld(String name, Consumer<String> console) {
        super(name, console);
    }

    public World getHandle() {
        return handle;
    }
}
