// Stand-in for a ParticleNativeAPI particle type: makes the packet that shows the particle.
package com.github.fierioziy.particlenativeapi.api;

import org.bukkit.Location;

public class ParticleType {
    private final String name;

    public ParticleType(String name) {
        this.name = name;
    }

    /** The packet, here the line that names the particle and where it shows. */
    public Object packet(boolean far, Location loc) {
        return String.format("particle %s at %.2f %.2f %.2f%s", name, loc.getX(), loc.getY(), loc.getZ(), far ? " (far)" : "");
    }
}
