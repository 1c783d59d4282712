// Stand-in for Bukkit's Player: a name and a location.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Player {
    private final String name;
    private Location location;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    /**
     * In this stub teleport only stores the location: it fires no event and returns nothing, where
     * Bukkit's returns whether the teleport succeeded.
     */
    public void teleport(Location location) {
        this.location = location;
    }
}
