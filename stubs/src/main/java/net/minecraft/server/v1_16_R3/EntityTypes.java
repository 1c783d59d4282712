// Stand-in for the 1.16 server's EntityTypes: the armor stand's entity type.
package net.minecraft.server.v1_16_R3;

public class EntityTypes {
    public static final EntityTypes ARMOR_STAND = new EntityTypes();
}
