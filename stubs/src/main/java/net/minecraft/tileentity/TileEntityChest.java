// Stand-in for net.minecraft.tileentity.TileEntityChest (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class TileEntityChest extends TileEntity implements IInventory
{
    private final ItemStack[] field_145985_p = new ItemStack[27];

    @Override
    public int func_70302_i_()
    {
        return field_145985_p.length;
    }

    @Override
    public ItemStack func_70301_a(int slot)
    {
        return field_145985_p[slot];
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        // Unlike Minecraft, oversize stacks are not trimmed nor the chest marked dirty.
        field_145985_p[slot] = stack;
    }

    @Override
    public String func_145825_b()
    {
        return "container.chest";
    }
}
