/*
 * Exercises the crafter block in a server-side test world: placement and facing, redstone pulses
 * with a matching or unmatched grid, container items, the comparator reading, and drops when the
 * block is removed. Each test gets a fresh TestWorld. The setup adds one extra shaped recipe
 * giving four sticks, whose lower ingredient leaves a bucket behind when used.
 */
package net.ixviro.crafter.block;

import static net.ixviro.crafter.TestWorld.assertStack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.ixviro.crafter.CrafterMod;
import net.ixviro.crafter.TestWorld;
import net.ixviro.crafter.tileentity.TileEntityCrafter;

public class BlockCrafterTest {
    private final TestWorld t = new TestWorld();

    @BeforeClass
    public static void start() throws Exception {
        TestWorld.start(Side.SERVER);
        // P over W: in a 3x3 grid P sits in slot 0 and W in slot 3, the layout the container-item
        // test fills.
        GameRegistry.addRecipe(new ItemStack(Items.field_151055_y, 4), "P", "W", 'P', Blocks.field_150344_f, 'W', Items.field_151131_as);
    }

    @Test
    public void placingFacesThePlacerAndAPoweredPlacementCrafts() {
        t.power(true);
        TileEntityCrafter crafter = t.placeCrafter();
        // Metadata 3 | 8 = 11: facing 3 for a player at yaw 180, plus the 8 bit, because the
        // neighbour at (-1, 64, 0) was already powered when the block was placed.
        assertEquals(3 | 8, t.world.func_72805_g(0, 64, 0));

        TestWorld.fill(crafter, TestWorld.CRAFTER_RECIPE);
        // One tick is enough for the powered placement to craft; with no inventory in front, the
        // result is dropped.
        t.tick(1);
        List<EntityItem> dropped = t.droppedItems();
        assertEquals(1, dropped.size());
        assertStack("1xtile.crafter@0", dropped.get(0).func_92059_d());
        // z 1.2 is 0.7 past the block's centre at 0.5, on the +z side where the player stands.
        assertEquals(1.2, dropped.get(0).field_70161_v, 1e-9);

        // Each row is pitch, yaw, expected facing. Steep pitch up or down gives 1 or 0 whatever
        // the yaw. At level pitch the yaw picks the side: -90 matches 270, and the switch from 2
        // to 5 falls between 44 and 46.
        int[][] pitchYawFacing = {{70, 0, 1}, {-70, 0, 0}, {0, 0, 2}, {0, 90, 5}, {0, 180, 3}, {0, 270, 4}, {0, -90, 4}, {0, 44, 2}, {0, 46, 5}};
        for (int[] c : pitchYawFacing) {
            t.player.field_70125_A = c[0];
            t.player.field_70177_z = c[1];
            assertEquals("pitch " + c[0] + ", yaw " + c[1], c[2], BlockCrafter.getFacingFromEntity(t.player));
        }
    }

    @Test
    public void aRedstonePulseCraftsOnceIntoTheInventoryInFront() {
        // The chest at z 1 is on the +z face, the front for facing 3.
        t.world.func_147449_b(0, 64, 1, Blocks.field_150486_ae);
        TileEntityCrafter crafter = t.placeCrafter();
        TestWorld.fill(crafter, TestWorld.CRAFTER_RECIPE);
        // Two ingots in slot 0, so one is left after the craft takes one from each slot.
        crafter.func_70301_a(0).field_77994_a = 2;

        t.power(true);
        // Powering sets the 8 bit at once; the craft itself waits for the tick.
        assertEquals(3 | 8, t.world.func_72805_g(0, 64, 0));
        t.tick(1);
        IInventory chest = (IInventory) t.world.func_147438_o(0, 64, 1);
        assertStack("1xtile.crafter@0", chest.func_70301_a(0));
        assertStack("1xitem.ingotIron@0", crafter.func_70301_a(0));
        for (int i = 1; i < 9; i++) assertNull(crafter.func_70301_a(i));
        assertEquals("[crafter:crafter_craft at 0.5, 64.5, 0.5]", t.client.playedSounds.toString());
        // Ten particles survive eight effect updates and are all gone four updates later.
        assertEquals(10, t.mc.field_71452_i.particles.size());
        for (int i = 0; i < 8; i++) t.mc.field_71452_i.func_78868_a();
        assertEquals(10, t.mc.field_71452_i.particles.size());
        for (int i = 0; i < 4; i++) t.mc.field_71452_i.func_78868_a();
        assertEquals(0, t.mc.field_71452_i.particles.size());
        // Set to 6 by the craft; the same tick's tile entity update took one.
        assertEquals(5, crafter.craftingTicksRemaining);
        // Five more ticks bring the countdown from 5 to 0.
        t.tick(5);
        assertEquals(0, crafter.craftingTicksRemaining);

        TestWorld.fill(crafter, TestWorld.CRAFTER_RECIPE);
        // While the signal stays on, a refilled grid and 20 ticks add nothing; only a new rising
        // edge crafts.
        t.tick(20);
        assertEquals(1, chest.func_70301_a(0).field_77994_a);

        t.power(false);
        // Removing power clears the 8 bit and leaves facing 3, so powering again counts as a new
        // pulse.
        assertEquals(3, t.world.func_72805_g(0, 64, 0));
        t.power(true);
        t.tick(1);
        assertEquals(2, chest.func_70301_a(0).field_77994_a);
    }

    @Test
    public void containerItemsComeOutTooAndAFullInventoryMakesBothDrop() {
        t.world.func_147449_b(0, 64, 1, Blocks.field_150486_ae);
        IInventory chest = (IInventory) t.world.func_147438_o(0, 64, 1);
        // Every chest slot holds a full 64-stack, so neither the result nor the bucket can fit.
        for (int i = 0; i < chest.func_70302_i_(); i++) chest.func_70299_a(i, new ItemStack(Items.field_151137_ax, 64));
        TileEntityCrafter crafter = t.placeCrafter();
        // Slots 0 and 3 match the column recipe added in start.
        TestWorld.fill(crafter, Blocks.field_150344_f, null, null, Items.field_151131_as);

        t.power(true);
        t.tick(1);
        List<EntityItem> dropped = t.droppedItems();
        // With the chest full, the result and then the bucket from the used ingredient drop, in
        // that order.
        assertEquals(2, dropped.size());
        assertStack("4xitem.stick@0", dropped.get(0).func_92059_d());
        assertStack("1xitem.bucket@0", dropped.get(1).func_92059_d());
        assertNull(crafter.func_70301_a(0));
        assertNull(crafter.func_70301_a(3));
    }

    @Test
    public void aPulseWithNoMatchingLayoutOnlySendsTheFailMessage() {
        TileEntityCrafter crafter = t.placeCrafter();
        // Slots 0 and 1 hold a layout that no recipe matches.
        TestWorld.fill(crafter, Items.field_151137_ax, Items.field_151042_j);

        t.power(true);
        t.tick(1);
        assertEquals("[crafter:crafter_fail at 0.5, 64.5, 0.5]", t.client.playedSounds.toString());
        assertEquals(0, t.mc.field_71452_i.particles.size());
        assertStack("1xitem.redstone@0", crafter.func_70301_a(0));
        assertStack("1xitem.ingotIron@0", crafter.func_70301_a(1));
        // A failed pulse starts no countdown.
        assertEquals(0, crafter.craftingTicksRemaining);
        assertTrue(t.droppedItems().isEmpty());
    }

    @Test
    public void theComparatorReadsFilledPlusDisabledSlots() {
        TileEntityCrafter crafter = t.placeCrafter();
        crafter.setSlotEnabled(0, false);
        crafter.setSlotEnabled(1, false);
        TestWorld.fill(crafter, null, null, Items.field_151042_j, Items.field_151042_j);
        assertTrue(CrafterMod.blockCrafter.func_149740_M());
        // Slots 0 and 1 disabled plus slots 2 and 3 filled give 2 + 2 = 4.
        assertEquals(4, CrafterMod.blockCrafter.func_149736_g(t.world, 0, 64, 0, 0));

        // Putting a stack into a disabled slot enables it, so the slot is counted once.
        crafter.func_70299_a(0, new ItemStack(Items.field_151042_j));
        assertTrue(!crafter.isSlotDisabled(0));
        assertEquals(4, CrafterMod.blockCrafter.func_149736_g(t.world, 0, 64, 0, 0));
    }

    @Test
    public void breakingTheBlockDropsItsContents() {
        TileEntityCrafter crafter = t.placeCrafter();
        TestWorld.fill(crafter, Items.field_151042_j, null, Items.field_151137_ax);

        // Removing the block drops each held stack in slot order and removes its tile entity.
        t.world.func_147468_f(0, 64, 0);
        List<EntityItem> dropped = t.droppedItems();
        assertEquals(2, dropped.size());
        assertStack("1xitem.ingotIron@0", dropped.get(0).func_92059_d());
        assertStack("1xitem.redstone@0", dropped.get(1).func_92059_d());
        assertNull(t.world.func_147438_o(0, 64, 0));
    }
}
