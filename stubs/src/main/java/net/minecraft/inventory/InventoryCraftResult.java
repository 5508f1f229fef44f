// Stand-in for net.minecraft.inventory.InventoryCraftResult (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/**
 * Take-out splits by amount here; the host's empties the slot.
 */
public class InventoryCraftResult implements IInventory
{
    private final ItemStack[] field_70467_a = new ItemStack[1];

    @Override
    public int func_70302_i_()
    {
        return 1;
    }

    @Override
    public ItemStack func_70301_a(int slot)
    {
        return field_70467_a[0];
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        field_70467_a[0] = stack;
    }

    @Override
    public String func_145825_b()
    {
        return "Result";
    }
}
