// Stand-in for net.minecraft.block.material.Material (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.block.material;

public class Material
{
    /** rock */
    public static final Material field_151576_e = new Material();
}
