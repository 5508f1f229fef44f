// Stand-in for net.minecraft.item.crafting.ShapedRecipes (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapedRecipes implements IRecipe
{
    public final int field_77576_b;
    public final int field_77577_c;
    public final ItemStack[] field_77574_d;
    private final ItemStack field_77575_e;

    public ShapedRecipes(int width, int height, ItemStack[] cells, ItemStack output)
    {
        this.field_77576_b = width;
        this.field_77577_c = height;
        this.field_77574_d = cells;
        this.field_77575_e = output;
    }

    /** The pattern may sit at any offset in the 3x3 grid; every cell outside it must be empty. */
    @Override
    public boolean func_77569_a(InventoryCrafting grid, World world)
    {
        // Unlike the host, the mirrored pattern is never tried, so an asymmetric recipe matches
        // only as written.
        for (int dx = 0; dx <= 3 - field_77576_b; dx++)
        {
            for (int dy = 0; dy <= 3 - field_77577_c; dy++)
            {
                if (matchesAt(grid, dx, dy))
                {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean matchesAt(InventoryCrafting grid, int dx, int dy)
    {
        for (int column = 0; column < 3; column++)
        {
            for (int row = 0; row < 3; row++)
            {
                int px = column - dx;
                int py = row - dy;
                ItemStack wanted = px >= 0 && py >= 0 && px < field_77576_b && py < field_77577_c ? field_77574_d[px + py * field_77576_b] : null;
                ItemStack found = grid.func_70463_b(column, row);
                // Damage must match exactly here; the host lets a recipe cell holding its wildcard
                // damage match any damage.
                if (wanted == null ? found != null : found == null || !found.func_77969_a(wanted))
                {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting grid)
    {
        return field_77575_e.func_77946_l();
    }
}
