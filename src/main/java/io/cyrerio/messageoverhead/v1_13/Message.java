/*
 * An NMS armor stand configured as a small, invisible marker with no gravity, so that only its
 * custom name shows; it carries one line of bubble text. It does not exist in the world until
 * spawn is called.
 */
package io.cyrerio.messageoverhead.v1_13;

import net.minecraft.server.v1_13_R2.ChatMessage;
import net.minecraft.server.v1_13_R2.DamageSource;
import net.minecraft.server.v1_13_R2.EntityArmorStand;
import net.minecraft.server.v1_13_R2.SoundEffect;
import net.minecraft.server.v1_13_R2.World;

import org.jetbrains.annotations.Nullable;

public class Message extends EntityArmorStand {
    public Message(World world, String text) {
        super(world);
        // Every & becomes §, so "&cHi" shows as red text.
        this.setCustomName(new ChatMessage(text.replaceAll("&", "§")));
        this.setBasePlate(false);
        this.setCustomNameVisible(true);
        this.setMarker(true);
        this.setArms(false);
        this.setSmall(true);
        this.setInvisible(true);
        this.setNoGravity(true);
    }

    // The following overrides silence the armor stand's sounds
    protected SoundEffect ad() {
        return null;
    }

    protected SoundEffect ae() {
        return null;
    }

    protected SoundEffect af() {
        return null;
    }

    @Nullable
    protected SoundEffect d(DamageSource damagesource) {
        return null;
    }

    /**
     * BubbleMessage calls this after setPosition, so the stand first appears at its intended
     * height.
     */
    public void spawn(){
        this.getWorld().addEntity(this);
    }
}
