// Stand-in for net.minecraft.inventory.InventoryCrafting (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/**
 * Taking part of a stack does not tell the container here, unlike the host, which reports every
 * take-out.
 */
public class InventoryCrafting implements IInventory
{
    private final ItemStack[] field_70466_a;
    private final int field_70464_b;
    private final Container field_70465_c;

    public InventoryCrafting(Container eventHandler, int width, int height)
    {
        this.field_70466_a = new ItemStack[width * height];
        this.field_70464_b = width;
        this.field_70465_c = eventHandler;
    }

    @Override
    public int func_70302_i_()
    {
        return field_70466_a.length;
    }

    @Override
    public ItemStack func_70301_a(int slot)
    {
        return slot >= field_70466_a.length ? null : field_70466_a[slot];
    }

    public ItemStack func_70463_b(int column, int row)
    {
        return column >= 0 && column < field_70464_b ? func_70301_a(column + row * field_70464_b) : null;
    }

    /** Tells the container of every change, as the host does. */
    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        field_70466_a[slot] = stack;
        field_70465_c.func_75130_a(this);
    }

    @Override
    public String func_145825_b()
    {
        return "container.crafting";
    }
}
