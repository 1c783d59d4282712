/*
 * An invisible, small marker armor stand with no gravity, whose only visible part is its custom
 * name. It holds one line of a bubble and enters its world when spawn is called.
 */
package io.cyrerio.messageoverhead.v1_16;

import javax.annotation.Nullable;

import net.minecraft.server.v1_16_R3.ChatMessage;
import net.minecraft.server.v1_16_R3.EntityArmorStand;
import net.minecraft.server.v1_16_R3.EntityTypes;
import net.minecraft.server.v1_16_R3.SoundEffect;
import net.minecraft.server.v1_16_R3.World;

public class Message extends EntityArmorStand {
    public Message(World world, String text) {
        super(EntityTypes.ARMOR_STAND, world);

        // Replacing & with § lets colour codes typed with & show in the name.
        setCustomName(new ChatMessage(text.replaceAll("&", "§")));
        setBasePlate(false);
        setCustomNameVisible(true);
        setMarker(true);
        setArms(false);
        setSmall(true);
        setInvisible(true);
        setNoGravity(true);
    }


    @Nullable
    protected SoundEffect getSoundDeath() {
        return null;
    }

    public void spawn(){
        getWorld().addEntity(this);
    }


}
