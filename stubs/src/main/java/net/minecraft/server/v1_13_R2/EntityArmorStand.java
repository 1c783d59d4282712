// Stand-in for the 1.13 server's EntityArmorStand.
package net.minecraft.server.v1_13_R2;

public class EntityArmorStand extends standin.ArmorStand {
    public EntityArmorStand(World world) {
        super(world);
    }
}
