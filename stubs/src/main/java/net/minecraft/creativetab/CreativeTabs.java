// Stand-in for net.minecraft.creativetab.CreativeTabs (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.creativetab;

public class CreativeTabs
{
    /** tabRedstone */
    public static final CreativeTabs field_78028_d = new CreativeTabs();
}
