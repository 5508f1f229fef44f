// Stand-in for net.minecraft.entity.player.InventoryPlayer (Minecraft 1.7.10 host, served by no registry).
// The 36 main slots (0-8 the hotbar) and the stack on the cursor; armour is not kept.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory
{
    public ItemStack[] field_70462_a = new ItemStack[36];
    private ItemStack field_70457_g;

    public InventoryPlayer(EntityPlayer player)
    {
    }

    public ItemStack func_70445_o()
    {
        return field_70457_g;
    }

    public void func_70437_b(ItemStack stack)
    {
        this.field_70457_g = stack;
    }

    @Override
    public int func_70302_i_()
    {
        return field_70462_a.length;
    }

    @Override
    public ItemStack func_70301_a(int slot)
    {
        return field_70462_a[slot];
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        field_70462_a[slot] = stack;
    }

    @Override
    public String func_145825_b()
    {
        return "container.inventory";
    }
}
