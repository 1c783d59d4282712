// Stand-in for the 1.14 server's EntityTypes: the armor stand's entity type.
package net.minecraft.server.v1_14_R1;

public class EntityTypes {
    public static final EntityTypes ARMOR_STAND = new EntityTypes();
}
