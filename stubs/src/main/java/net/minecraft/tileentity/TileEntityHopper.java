// Stand-in for net.minecraft.tileentity.TileEntityHopper (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;

public class TileEntityHopper extends TileEntity
{
    /**
     * Inserts the stack through the given side, slot by slot: a sided inventory offers only the
     * slots it names for that side. Returns what is left, null when nothing is.
     */
    public static ItemStack func_145889_a(IInventory inventory, ItemStack stack, int side)
    {
        int[] slots;
        if (inventory instanceof ISidedInventory)
        {
            slots = ((ISidedInventory) inventory).func_94128_d(side);
        }
        else
        {
            slots = new int[inventory.func_70302_i_()];
            for (int i = 0; i < slots.length; i++)
            {
                slots[i] = i;
            }
        }
        for (int i = 0; i < slots.length && stack.field_77994_a > 0; i++)
        {
            insert(inventory, stack, slots[i], side);
        }
        return stack.field_77994_a > 0 ? stack : null;
    }

    private static void insert(IInventory inventory, ItemStack stack, int slot, int side)
    {
        if (!inventory.func_94041_b(slot, stack)
                || inventory instanceof ISidedInventory && !((ISidedInventory) inventory).func_102007_a(slot, stack, side))
        {
            return;
        }
        ItemStack there = inventory.func_70301_a(slot);
        int limit = Math.min(inventory.func_70297_j_(), stack.func_77976_d());
        if (there == null)
        {
            inventory.func_70299_a(slot, stack.func_77979_a(Math.min(limit, stack.field_77994_a)));
        }
        else if (there.func_77969_a(stack) && ItemStack.func_77970_a(there, stack) && there.field_77994_a < limit)
        {
            int added = Math.min(limit - there.field_77994_a, stack.field_77994_a);
            there.field_77994_a += added;
            stack.field_77994_a -= added;
            inventory.func_70296_d();
        }
    }
}
