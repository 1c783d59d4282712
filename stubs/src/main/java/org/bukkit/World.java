// Stand-in for Bukkit's World: a named world that plays sounds by printing them on the console.
package org.bukkit;

import java.util.function.Consumer;

public class World {
    private final String name;
    private final Consumer<String> console;

    public World(String name, Consumer<String> console) {
        this.name = name;
        this.console = console;
    }

    /** Prints one line of what changed in this world. */
    public void print(String line) {
        console.accept(line);
    }

    /** A sound key is lowercase letters, digits and _ - . /, with an optional namespace. */
    public void playSound(Location loc, String sound, float volume, float pitch) {
        if (!sound.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+"))
            throw new Error("Invalid sound key: " + sound);
        print(String.format("sound %s at %.2f %.2f %.2f", sound, loc.getX(), loc.getY(), loc.getZ()));
    }
}
