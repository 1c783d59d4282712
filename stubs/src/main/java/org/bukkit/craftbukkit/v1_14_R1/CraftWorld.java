// Stand-in for CraftBukkit's CraftWorld of 1.14: the Bukkit world over that version's server world.
package org.bukkit.craftbukkit.v1_14_R1;

import java.util.function.Consumer;

import net.minecraft.server.v1_14_R1.World;

public class CraftWorld extends org.bukkit.World {
    private final World handle = new World(this);

    public CraftWorld(String name, Consumer<String> console) {
        super(name, console);
    }

    public World getHandle() {
        return handle;
    }
}
