// Stand-in for the 1.17 server's EntityArmorStand.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.level.World;

public class EntityArmorStand extends standin.ArmorStand {
    /**
     * As in the older versions, this stub drops the type argument, which the real constructor
     * hands on to its entity.
     */
    public EntityArmorStand(EntityTypes type, World world) {
        super(world);
    }

    public void teleportAndSync(double x, double y, double z) {
        enderTeleportTo(x, y, z);
    }
}
