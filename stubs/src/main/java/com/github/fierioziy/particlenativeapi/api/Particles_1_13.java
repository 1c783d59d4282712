// Stand-in for ParticleNativeAPI's 1.13 particle list: makes particle packets and sends them to
// the players near a location, printing each delivery on the console.
package com.github.fierioziy.particlenativeapi.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Particles_1_13 {
    private final ParticleType poof = new ParticleType("poof");

    public ParticleType POOF() {
        return poof;
    }

    /** Sends the packet to every online player in loc's world within radius of loc. */
    public void sendPacket(Location loc, double radius, Object packet) {
        List<String> to = new ArrayList<>();
        for (Player player : Bukkit.getOnlinePlayers()) {
            Location at = player.getLocation();
            double dx = at.getX() - loc.getX(), dy = at.getY() - loc.getY(), dz = at.getZ() - loc.getZ();
            if (at.getWorld() == loc.getWorld() && dx * dx + dy * dy + dz * dz <= radius * radius)
                to.add(player.getName());
        }
        loc.getWorld().print(packet + " to " + String.join(", ", to));
    }
}
