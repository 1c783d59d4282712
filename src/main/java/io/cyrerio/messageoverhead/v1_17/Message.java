/*
 * A marker armor stand that is small, invisible and without gravity, with its custom name always
 * visible, used for one line of a bubble. BubbleMessage sets its position, then calls spawn to add
 * it to its world.
 */
package io.cyrerio.messageoverhead.v1_17;

import javax.annotation.Nullable;

import net.minecraft.network.chat.IChatBaseComponent;
import net.minecraft.sounds.SoundEffect;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.decoration.EntityArmorStand;
import net.minecraft.world.level.World;

public class Message extends EntityArmorStand {
    public Message(World world, String text) {
        super(EntityTypes.c, world);

        // & is swapped for § before the text becomes the name, so colour codes render.
        setCustomName(IChatBaseComponent.a(text.replaceAll("&", "§")));
        setBasePlate(false);
        setCustomNameVisible(true);
        setMarker(true);
        setArms(false);
        setSmall(true);
        setInvisible(true);
        setNoGravity(true);
    }


    /**
     * Returns no death sound, so removal is silent.
     */
    @Nullable
    protected SoundEffect getSoundDeath() {
        return null;
    }

    public void spawn(){
        getWorld().addEntity(this);
    }


}
