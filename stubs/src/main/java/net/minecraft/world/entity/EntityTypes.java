// Stand-in for the 1.17 server's EntityTypes: c is the armor stand's entity type.
package net.minecraft.world.entity;

public class EntityTypes {
    public static final EntityTypes c = new EntityTypes();
}
