// Stand-in for net.minecraft.item.crafting.CraftingManager (Minecraft 1.7.10 host, served by no registry).
// It holds no vanilla recipes: only those that are added to it.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CraftingManager
{
    private static final CraftingManager instance = new CraftingManager();

    private final List recipes = new ArrayList();

    public static CraftingManager func_77594_a()
    {
        return instance;
    }

    public List func_77592_b()
    {
        return recipes;
    }

    /**
     * Adds a shaped recipe: the pattern's rows come first, then pairs of a character and what it
     * stands for (an Item, a Block for its item, or an ItemStack). A space is an empty cell.
     */
    @SuppressWarnings("unchecked")
    public ShapedRecipes func_92103_a(ItemStack output, Object... params)
    {
        List<String> rows = new ArrayList<String>();
        int i = 0;
        while (params[i] instanceof String)
        {
            rows.add((String) params[i++]);
        }
        Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
        for (; i + 1 < params.length; i += 2)
        {
            Object value = params[i + 1];
            keys.put((Character) params[i], value instanceof Item ? new ItemStack((Item) value)
                    : value instanceof Block ? new ItemStack((Block) value) : (ItemStack) value);
        }
        int width = rows.get(0).length();
        ItemStack[] cells = new ItemStack[width * rows.size()];
        for (int row = 0; row < rows.size(); row++)
        {
            for (int column = 0; column < width; column++)
            {
                cells[column + row * width] = keys.get(rows.get(row).charAt(column));
            }
        }
        ShapedRecipes recipe = new ShapedRecipes(width, rows.size(), cells, output);
        recipes.add(recipe);
        return recipe;
    }
}
