/*
 * Wraps one of five version-specific chat bubbles behind a single API. The constructor creates
 * exactly one of them by matching the server version string, and every other method forwards to
 * whichever field is non-null. The forwarding methods test the fields in the same order as the
 * constructor, 1.17 down to 1.14, and fall back to 1.13.
 */
package io.cyrerio.messageoverhead;

import com.github.fierioziy.particlenativeapi.api.Particles_1_13;

import org.bukkit.Location;

public class BubbleMessage {
    /**
     * After construction, exactly one of these five fields is non-null.
     */
    io.cyrerio.messageoverhead.v1_17.BubbleMessage message1_17 = null;
    io.cyrerio.messageoverhead.v1_16.BubbleMessage message1_16 = null;
    io.cyrerio.messageoverhead.v1_15.BubbleMessage message1_15 = null;
    io.cyrerio.messageoverhead.v1_14.BubbleMessage message1_14 = null;
    io.cyrerio.messageoverhead.v1_13.BubbleMessage message1_13 = null;

    /**
     * The version check is a substring match, so a version string such as "... (MC: 1.16.5)"
     * selects v1_16. Any string that contains none of 1.14 to 1.17 falls through to the 1.13
     * implementation.
     */
    public BubbleMessage(String message, Location loc, Particles_1_13 particles, String version) {
        if(version.contains("1.17")) {
            message1_17 = new io.cyrerio.messageoverhead.v1_17.BubbleMessage(message, loc, particles);
        } else if(version.contains("1.16")) {
            message1_16 = new io.cyrerio.messageoverhead.v1_16.BubbleMessage(message, loc, particles);
        } else if(version.contains("1.15")) {
            message1_15 = new io.cyrerio.messageoverhead.v1_15.BubbleMessage(message, loc, particles);
        } else if(version.contains("1.14")){
            message1_14 = new io.cyrerio.messageoverhead.v1_14.BubbleMessage(message, loc, particles);
        } else {
            message1_13 = new io.cyrerio.messageoverhead.v1_13.BubbleMessage(message, loc, particles);
        }
    }

    /**
     * The final else calls message1_13 without a null check. This relies on the constructor having
     * set one field in every case.
     */
    public void setPosition(Location loc) {
        if(message1_17 != null) {
            message1_17.setPosition(loc);
        } else if(message1_16 != null) {
            message1_16.setPosition(loc);
        } else if(message1_15 != null) {
            message1_15.setPosition(loc);
        } else if(message1_14 != null) {
            message1_14.setPosition(loc);
        } else {
            message1_13.setPosition(loc);
        }
    }

    /**
     * Same dispatch as setPosition(Location), but the caller supplies raw coordinates instead of a
     * Location.
     */
    public void setPosition(double x, double y, double z) {
        if(message1_17 != null) {
            message1_17.setPosition(x, y, z);
        } else if(message1_16 != null) {
            message1_16.setPosition(x, y, z);
        } else if(message1_15 != null) {
            message1_15.setPosition(x, y, z);
        } else if(message1_14 != null) {
            message1_14.setPosition(x, y, z);
        } else {
            message1_13.setPosition(x, y, z);
        }
    }

    /**
     * Kills the entities of whichever implementation the constructor created.
     */
    public void remove() {
        if(message1_17 != null) {
            message1_17.remove();
        } else if(message1_16 != null) {
            message1_16.remove();
        } else if(message1_15 != null) {
            message1_15.remove();
        } else if(message1_14 != null) {
            message1_14.remove();
        } else {
            message1_13.remove();
        }
    }

    public void particle() {
        if(message1_17 != null) {
            message1_17.particle();
        } else if(message1_16 != null) {
            message1_16.particle();
        } else if(message1_15 != null) {
            message1_15.particle();
        } else if(message1_14 != null) {
            message1_14.particle();
        } else {
            message1_13.particle();
        }
    }

    public void sound() {
        if(message1_17 != null) {
            message1_17.sound();
        } else if(message1_16 != null) {
            message1_16.sound();
        } else if(message1_15 != null) {
            message1_15.sound();
        } else if(message1_14 != null) {
            message1_14.sound();
        } else {
            message1_13.sound();
        }
    }
}
