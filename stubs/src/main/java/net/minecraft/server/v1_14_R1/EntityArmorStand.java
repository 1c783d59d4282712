// Stand-in for the 1.14 server's EntityArmorStand.
package net.minecraft.server.v1_14_R1;

public class EntityArmorStand extends standin.ArmorStand {
    public EntityArmorStand(EntityTypes type, World world) {
        super(world);
    }
}
