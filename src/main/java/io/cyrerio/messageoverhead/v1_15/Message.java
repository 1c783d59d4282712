/*
 * A name-tag-only armor stand for one line of a bubble: marker, small, invisible, no gravity, with
 * its name always shown. The position must be set before spawn adds it to its world.
 */
package io.cyrerio.messageoverhead.v1_15;

import javax.annotation.Nullable;

import net.minecraft.server.v1_15_R1.ChatMessage;
import net.minecraft.server.v1_15_R1.EntityArmorStand;
import net.minecraft.server.v1_15_R1.EntityTypes;
import net.minecraft.server.v1_15_R1.SoundEffect;
import net.minecraft.server.v1_15_R1.World;

public class Message extends EntityArmorStand {
    public Message(World world, String text) {
        super(EntityTypes.ARMOR_STAND, world);

        setCustomName(new ChatMessage(text.replaceAll("&", "§")));
        setBasePlate(false);
        setCustomNameVisible(true);
        setMarker(true);
        setArms(false);
        setSmall(true);
        setInvisible(true);
        setNoGravity(true);
    }


    /**
     * Returns no death sound, so killing the stand in remove makes no sound.
     */
    @Nullable
    protected SoundEffect getSoundDeath() {
        return null;
    }

    public void spawn(){
        getWorld().addEntity(this);
    }


}
