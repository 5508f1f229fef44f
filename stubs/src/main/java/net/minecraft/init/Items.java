// Stand-in for net.minecraft.init.Items (Minecraft 1.7.10 host, served by no registry).
// Only the items that the mod, its example and its tests name.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items
{
    public static final Item field_151042_j = new Item().func_77655_b("ingotIron");
    public static final Item field_151137_ax = new Item().func_77655_b("redstone");
    public static final Item field_151055_y = new Item().func_77655_b("stick");
    public static final Item field_151133_ar = new Item().func_77655_b("bucket").func_77625_d(16);
    public static final Item field_151131_as = new Item().func_77655_b("bucketWater").func_77625_d(1).func_77642_a(field_151133_ar);
}
