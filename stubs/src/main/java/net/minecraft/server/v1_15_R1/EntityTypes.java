// Stand-in for the 1.15 server's EntityTypes: the armor stand's entity type.
package net.minecraft.server.v1_15_R1;

public class EntityTypes {
    public static final EntityTypes ARMOR_STAND = new EntityTypes();
}
