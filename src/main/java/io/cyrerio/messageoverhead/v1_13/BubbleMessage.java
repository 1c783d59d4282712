/*
 * Renders a message on a 1.13 server as a stack of invisible armor-stand name tags, one entity per
 * text line. The stands list holds those entities bottom line first. Position updates teleport
 * stand i to the base y plus i times the line spacing. The sound and particle methods play at the
 * last stored location and read Main's static settings.
 */
package io.cyrerio.messageoverhead.v1_13;

import com.github.fierioziy.particlenativeapi.api.Particles_1_13;

import io.cyrerio.messageoverhead.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_13_R2.CraftWorld;

public class BubbleMessage {
    /**
     * The vertical gap between stacked lines, in blocks.
     */
    private static double mnoj = 0.23;
    private final Particles_1_13 particles;
    private ArrayList<Message> stands = new ArrayList<>(5);
    private World world;
    private Location loc;

    public BubbleMessage(String message, Location loc, Particles_1_13 particles) {
        this.particles = particles;
        this.world = loc.getWorld();
        this.loc = loc;
        String[] msg_lines;
        // Long messages are broken into 16-character lines
        if (message.length() > 30)
            msg_lines = message.split("(?<=\\G.{16})");
        else
            msg_lines = new String[]{message};

        // The loop runs from the last line to the first, so stands[0] is the bottom line. With 3
        // lines the first line sits 0.46 above the base, and setPosition depends on this order.
        for (int i = msg_lines.length - 1; i >= 0; i--) {
            Location locEntity = new Location(loc.getWorld(), loc.getX(), loc.getY() + (msg_lines.length - 1 - i) * mnoj, loc.getZ());

            // The cast requires the world to be a CraftBukkit v1_13_R2 world.
            Message stand = new Message(((CraftWorld) world).getHandle(), msg_lines[i]);
            stand.setPosition(locEntity.getX(), locEntity.getY(), locEntity.getZ());
            stand.spawn();
            stands.add(stand);
        }
    }

    public void setPosition(Location loc) {
        this.loc = loc;
        for (int i = 0; i < stands.size(); i++) {
            Location locEntity = new Location(loc.getWorld(), loc.getX(), loc.getY() + i * mnoj, loc.getZ());
            stands.get(i).enderTeleportTo(locEntity.getX(), locEntity.getY(), locEntity.getZ());
        }
    }

    public void setPosition(double x, double y, double z) {
        loc = new Location(this.world, x, y, z);
        for (int i = 0; i < stands.size(); i++) {
            Location locEntity = new Location(this.world, x, y + i * mnoj, z);
            stands.get(i).enderTeleportTo(locEntity.getX(), locEntity.getY(), locEntity.getZ());
        }
    }

    public void remove() {
        for (Message stand : stands)
            stand.killEntity();
    }

    public void particle(){
        if(!Main.particleEnable)
            return;
        // The POOF packet is built at the bubble's base and sent to players within particleRadius
        // of it.
        Object packet = particles.POOF().packet(true, loc);
        particles.sendPacket(loc, Main.particleRadius, packet);
    }

    public void sound(){
        if(!Main.soundEnable)
            return;
        // If playSound throws an Error for the configured sound, the default ender-pearl sound
        // plays instead and a warning is logged.
        try {
            world.playSound(loc, Main.soundType, 10, 10);
        } catch (Error e) {
            world.playSound(loc, "entity.ender_pearl.throw", 10, 10);
            Bukkit.getLogger().warning("the sound that you registered in the config was not found. Please check if this sound exists or contact the developer at spigot.org");
        }
    }
}
