// Stand-in for net.minecraft.world.WorldProvider (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.world;

public class WorldProvider
{
    /** The dimension id; 0 is the overworld. */
    public int field_76574_g;
}
