/*
 * Checks that the recipe cache answers repeated grid layouts without rescanning the recipe list.
 * The setup puts a recipe that never matches at the head of the crafting list and counts its
 * scans. The counter therefore rises by one for each lookup that reaches the list and stays put
 * when the cache answers.
 */
package net.ixviro.crafter.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import cpw.mods.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.ixviro.crafter.TestWorld;

/** A recipe at the head of the list counts every scan of it. */
public class CrafterRecipeCacheTest {
    /**
     * Static, because the counting recipe is built in the static setup and shared by both tests.
     */
    private static int scans;
    private final World world = new World();

    @BeforeClass
    @SuppressWarnings("unchecked")
    public static void start() throws Exception {
        TestWorld.start(Side.SERVER);
        CraftingManager.func_77594_a().func_77592_b().add(0, new IRecipe() {
            @Override
            public boolean func_77569_a(InventoryCrafting grid, World world) {
                scans++;
                return false;
            }

            @Override
            public ItemStack func_77572_b(InventoryCrafting grid) {
                return null;
            }
        });
    }

    private static InventoryCrafting grid(Object... items) {
        // An InventoryCrafting needs a container, and one that accepts no player is enough here.
        InventoryCrafting grid = new InventoryCrafting(new Container() {
            @Override
            public boolean func_75145_c(EntityPlayer player) {
                return false;
            }
        }, 3, 3);
        // Null items give null stacks, so those slots stay empty.
        for (int i = 0; i < items.length; i++) grid.func_70299_a(i, TestWorld.stack(items[i], 1));
        return grid;
    }

    /** A layout with the item in one slot. */
    private ItemStack find(Item item, int slot) {
        Object[] items = new Object[9];
        items[slot] = item;
        return CrafterRecipeCache.findMatchingRecipe(grid(items), world);
    }

    @Test
    public void repeatedLayoutsAreServedWithoutScanningMissesIncluded() {
        int before = scans;
        assertNotNull(CrafterRecipeCache.findMatchingRecipe(grid(TestWorld.CRAFTER_RECIPE), world));
        assertNotNull(CrafterRecipeCache.findMatchingRecipe(grid(TestWorld.CRAFTER_RECIPE), world));
        assertNull(find(Items.field_151133_ar, 4));
        assertNull(find(Items.field_151133_ar, 4));
        // Two distinct layouts are scanned once each; the second lookup of each, hit or miss, is
        // served from the cache, so scans rise by 2.
        assertEquals(before + 2, scans);
        // An empty grid returns null without any scan.
        assertNull(CrafterRecipeCache.findMatchingRecipe(grid(), world));
        assertEquals(before + 2, scans);
    }

    @Test
    public void atMostTenLayoutsAreKeptTheLeastRecentlyUsedDroppedFirst() {
        // Nine stick layouts plus one redstone layout fill all ten entries.
        for (int slot = 0; slot < 9; slot++) find(Items.field_151055_y, slot);
        find(Items.field_151137_ax, 0);
        int before = scans;
        find(Items.field_151055_y, 0);
        find(Items.field_151137_ax, 1);
        // Stick-at-0 is a hit and becomes most recent. Redstone-at-1 misses, and storing it evicts
        // the least recent entry, stick-at-1.
        assertEquals(before + 1, scans);

        find(Items.field_151055_y, 0);
        assertEquals(before + 1, scans);
        find(Items.field_151055_y, 1);
        find(Items.field_151055_y, 2);
        // Stick-at-1 was evicted, so it is scanned, and storing it evicts stick-at-2, which is
        // then scanned too: before + 3.
        assertEquals(before + 3, scans);
    }
}
