// Stand-in for net.minecraft.item.Item (Minecraft 1.7.10 host, served by no registry).
// Every item is numbered in the order it is made; the number is its id in saved stacks.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;

public class Item
{
    private static final List<Item> registry = new ArrayList<Item>();

    protected int field_77777_bU = 64;
    private Item field_77700_c;
    private String field_77774_bZ;

    public Item()
    {
        registry.add(this);
    }

    public static int func_150891_b(Item item)
    {
        return registry.indexOf(item);
    }

    public static Item func_150899_d(int id)
    {
        return id >= 0 && id < registry.size() ? registry.get(id) : null;
    }

    public static Item func_150898_a(Block block)
    {
        for (Item item : registry)
        {
            if (item instanceof ItemBlock && ((ItemBlock) item).field_150939_a == block)
            {
                return item;
            }
        }
        return null;
    }

    public Item func_77655_b(String name)
    {
        this.field_77774_bZ = name;
        return this;
    }

    public String func_77658_a()
    {
        return "item." + field_77774_bZ;
    }

    public Item func_77625_d(int maxStackSize)
    {
        this.field_77777_bU = maxStackSize;
        return this;
    }

    public int func_77639_j()
    {
        return field_77777_bU;
    }

    public Item func_77642_a(Item containerItem)
    {
        this.field_77700_c = containerItem;
        return this;
    }

    /** Forge: true when crafting leaves an item behind. */
    public boolean hasContainerItem(ItemStack stack)
    {
        return field_77700_c != null;
    }

    /** Forge: what crafting leaves behind. */
    public ItemStack getContainerItem(ItemStack stack)
    {
        return field_77700_c == null ? null : new ItemStack(field_77700_c);
    }
}
