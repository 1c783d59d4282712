/*
 * Shows a message as a column of floating name tags at a location. The constructor wraps long
 * text, spawns one Message per line from the bottom up and records them in stands in that order.
 * setPosition moves every line together, keeping the same spacing. remove kills each stand, and
 * particle and sound act at the last stored location.
 */
package io.cyrerio.messageoverhead.v1_16;

import com.github.fierioziy.particlenativeapi.api.Particles_1_13;

import io.cyrerio.messageoverhead.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;

public class BubbleMessage {
    private final Particles_1_13 particles;
    private ArrayList<Message> stands = new ArrayList<>(5);
    private World world;
    private Location loc;
    /**
     * Shared line spacing in blocks, applied as index times this value above the base.
     */
    private static double mnoj = 0.23;


    public BubbleMessage(String message, Location loc, Particles_1_13 particles) {
        this.particles = particles;
        this.world = loc.getWorld();
        this.loc = loc;

        String[] msg_lines;
        if (message.length() > 30) {
            // For a 35-character message this gives lines of 16, 16 and 3; texts of 30 characters
            // or fewer are kept whole.
            msg_lines = message.split("(?<=\\G.{16})");
        } else {
            msg_lines = new String[]{message};
        }
        for (int i = msg_lines.length-1; i >= 0; i--) {
            Location locEntity = new Location(loc.getWorld(), loc.getX(),
                    loc.getY() + (msg_lines.length-1-i)*mnoj,loc.getZ());
            Message stand  = new Message(((CraftWorld) this.world).getHandle(), msg_lines[i]);
            // The position is set before spawn, so the stand enters the world already at its
            // line's height.
            stand.setPosition(locEntity.getX(),locEntity.getY(),locEntity.getZ());
            stand.spawn();
            stands.add(stand);
        }
    }

    public void setPosition(Location loc) {
        this.loc = loc;
        for (int i = 0; i < stands.size(); i++) {
            Location locEntity = new Location(loc.getWorld(), loc.getX(),
                    loc.getY() + i*mnoj,loc.getZ());
            stands.get(i).enderTeleportTo(locEntity.getX(),locEntity.getY(),locEntity.getZ());
        }
    }
    public void setPosition(double x,double y,double z) {
        // Rebuilds loc in the stored world, so particle and sound follow the move.
        this.loc = new Location(this.world, x, y, z);
        for (int i = 0; i < stands.size(); i++) {
            Location locEntity = new Location(this.world, x,
                    y + i*mnoj,z);
            stands.get(i).teleportAndSync(locEntity.getX(),locEntity.getY(),locEntity.getZ());
        }
    }
    public void remove() {
        for (Message stand : stands) {
            stand.killEntity();
        }
    }
    public void particle(){
        if (!Main.particleEnable) return;
        Object packet = particles.POOF().packet(true, this.loc);
        particles.sendPacket(this.loc,Main.particleRadius,packet);
    }
    public void sound(){
        // Returns at once when sound is turned off in Main; otherwise plays Main.soundType at the
        // bubble's location.
        if (!Main.soundEnable) return;
        try {
            this.world.playSound(this.loc, Main.soundType,10,10.f);
        } catch (Error e) {
            this.world.playSound(this.loc, "entity.ender_pearl.throw", 10 , 10.f);
            Bukkit.getLogger().warning("the sound that you registered in the config was not found. Please check if this sound exists or contact the developer at spigot.org");
        }
    }
}
