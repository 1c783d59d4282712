// Stand-in for the 1.16 server's EntityArmorStand.
package net.minecraft.server.v1_16_R3;

public class EntityArmorStand extends standin.ArmorStand {
    public EntityArmorStand(EntityTypes type, World world) {
        super(world);
    }

    public void teleportAndSync(double x, double y, double z) {
        enderTeleportTo(x, y, z);
    }
}
