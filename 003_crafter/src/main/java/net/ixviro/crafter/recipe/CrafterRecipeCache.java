/*
 * Finds the crafting result for a 3x3 grid, keeping the last ten grids and the recipe each one
 * matched in a static most-recent-first array, so a repeated grid skips the scan of every
 * registered recipe. A hit moves its entry to the front, and a miss scans the CraftingManager list
 * and pushes the new entry in at index 0. Grids that matched no recipe are stored too, with a null
 * recipe.
 */
package net.ixviro.crafter.recipe;

import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;
import net.ixviro.crafter.tileentity.TileEntityCrafter;

public class CrafterRecipeCache {
    private static final int CACHE_SIZE = 10;
    private static final CachedRecipe[] cache = new CachedRecipe[CACHE_SIZE];

    /**
     * Synchronized on the class because all callers share the one static cache array, and both the
     * hit path and the miss path rearrange it.
     */
    public static synchronized ItemStack findMatchingRecipe(InventoryCrafting matrix, World world) {
        ItemStack[] inputs = new ItemStack[TileEntityCrafter.GRID_SIZE];
        boolean empty = true;
        for (int i = 0; i < TileEntityCrafter.GRID_SIZE; i++) {
            inputs[i] = matrix.func_70301_a(i);
            if (inputs[i] != null) empty = false;
        }
        // An all-empty grid returns null before the cache is touched, so it never takes a cache
        // slot.
        if (empty) return null;

        for (int i = 0; i < CACHE_SIZE; i++) {
            CachedRecipe entry = cache[i];
            // The result is always rebuilt from the current matrix with func_77572_b, so the cache
            // stores recipes, not output stacks.
            if (entry != null && entry.matches(inputs)) {
                moveToFront(i);
                return entry.recipe != null ? entry.recipe.func_77572_b(matrix) : null;
            }
        }

        IRecipe matched = null;
        List recipes = CraftingManager.func_77594_a().func_77592_b();
        // The first recipe that accepts the matrix wins.
        for (Object r : recipes) {
            IRecipe recipe = (IRecipe) r;
            if (recipe.func_77569_a(matrix, world)) {
                matched = recipe;
                break;
            }
        }

        cacheRecipe(inputs, matched);
        return matched != null ? matched.func_77572_b(matrix) : null;
    }

    private static void moveToFront(int index) {
        if (index > 0) {
            CachedRecipe match = cache[index];
            // Hit at index 3: entries 0..2 slide to 1..3 and the hit lands at 0, so order is by
            // last use.
            System.arraycopy(cache, 0, cache, 1, index);
            cache[0] = match;
        }
    }

    private static void cacheRecipe(ItemStack[] inputs, IRecipe recipe) {
        ItemStack[] copy = new ItemStack[TileEntityCrafter.GRID_SIZE];
        for (int i = 0; i < TileEntityCrafter.GRID_SIZE; i++) {
            if (inputs[i] != null) copy[i] = inputs[i].func_77946_l();
        }
        // Shifting by one overwrites the entry at index 9, which is the least recently used one.
        System.arraycopy(cache, 0, cache, 1, CACHE_SIZE - 1);
        cache[0] = new CachedRecipe(copy, recipe);
    }

    private static class CachedRecipe {
        final ItemStack[] inputs;
        final IRecipe recipe;

        CachedRecipe(ItemStack[] inputs, IRecipe recipe) {
            this.inputs = inputs;
            this.recipe = recipe;
        }

        /**
         * Cell-by-cell comparison, so the same items in different cells do not match, and an empty
         * cell matches only an empty cell.
         */
        boolean matches(ItemStack[] test) {
            for (int i = 0; i < TileEntityCrafter.GRID_SIZE; i++) {
                if (!areItemsAndTagsEqual(inputs[i], test[i])) return false;
            }
            return true;
        }
    }

    public static boolean areItemsAndTagsEqual(ItemStack a, ItemStack b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        return a.func_77973_b() == b.func_77973_b() &&
               a.func_77960_j() == b.func_77960_j() &&
               ItemStack.func_77970_a(a, b);
    }
}
