// Stand-in for net.minecraft.inventory.Container (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container
{
    public List field_75151_b = new ArrayList();
    protected List field_75149_d = new ArrayList();

    /** Numbers the slot by the order it was added in. */
    @SuppressWarnings("unchecked")
    protected Slot func_75146_a(Slot slot)
    {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    @SuppressWarnings("unchecked")
    public void func_75132_a(ICrafting listener)
    {
        field_75149_d.add(listener);
    }

    /** The host also sends changed slot contents to each listener; no client inventory is kept here. */
    public void func_75142_b()
    {
    }

    public Slot func_75139_a(int index)
    {
        return (Slot) field_75151_b.get(index);
    }

    public void func_75130_a(IInventory inventory)
    {
        func_75142_b();
    }

    public void func_75137_b(int id, int value)
    {
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public ItemStack func_82846_b(EntityPlayer player, int index)
    {
        return null;
    }

    /**
     * Moves the stack into slots start to end - 1, from the end when reverse: first topping up
     * equal stacks to the item's maximum, then into the first empty slot.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse)
    {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++)
        {
            for (int n = 0; n < end - start && stack.field_77994_a > 0; n++)
            {
                Slot slot = func_75139_a(reverse ? end - 1 - n : start + n);
                ItemStack there = slot.func_75211_c();
                if (pass == 0 && there != null && there.func_77969_a(stack) && ItemStack.func_77970_a(there, stack))
                {
                    int added = Math.min(stack.field_77994_a, stack.func_77976_d() - there.field_77994_a);
                    if (added > 0)
                    {
                        there.field_77994_a += added;
                        stack.field_77994_a -= added;
                        slot.func_75218_e();
                        moved = true;
                    }
                }
                else if (pass == 1 && there == null)
                {
                    slot.func_75215_d(stack.func_77946_l());
                    stack.field_77994_a = 0;
                    moved = true;
                }
            }
        }
        return moved;
    }
}
