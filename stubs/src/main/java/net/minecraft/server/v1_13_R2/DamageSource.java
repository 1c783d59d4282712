// Stand-in for the 1.13 server's DamageSource, the cause of an entity's damage.
package net.minecraft.server.v1_13_R2;

public class DamageSource {
}
