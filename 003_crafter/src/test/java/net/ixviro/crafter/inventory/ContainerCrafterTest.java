/*
 * Checks the crafter's container on the server side. It covers opening by right-click, the output
 * preview that shows the would-be result but cannot be used, and shift-click moves between the
 * grid and the player inventory. It also covers the slot toggle packet with the requests it
 * ignores. Each test opens a container on a crafter placed fresh at (0, 64, 0).
 */
package net.ixviro.crafter.inventory;

import static net.ixviro.crafter.TestWorld.assertStack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityHopper;
import net.ixviro.crafter.CrafterMod;
import net.ixviro.crafter.TestWorld;
import net.ixviro.crafter.network.PacketHandler;
import net.ixviro.crafter.network.PacketToggleSlot;
import net.ixviro.crafter.tileentity.TileEntityCrafter;

public class ContainerCrafterTest {
    private final TestWorld t = new TestWorld();
    private final TileEntityCrafter crafter = t.placeCrafter();

    @BeforeClass
    public static void start() throws Exception {
        TestWorld.start(Side.SERVER);
    }

    private ContainerCrafter open() {
        // Activation returns true and sets the player's open container, which must wrap this very
        // crafter.
        assertTrue(CrafterMod.blockCrafter.func_149727_a(t.world, 0, 64, 0, t.player, 3, 0.5F, 0.5F, 1.0F));
        ContainerCrafter container = (ContainerCrafter) t.player.field_71070_bA;
        assertSame(crafter, container.getCrafter());
        return container;
    }

    @Test
    public void rightClickOpensTheContainerWithAnOutputPreviewThatCannotBeUsed() {
        TestWorld.fill(crafter, TestWorld.CRAFTER_RECIPE);
        // Slot 45 is the output preview, after the nine grid slots and 36 player slots.
        Slot output = open().func_75139_a(45);

        assertStack("1xtile.crafter@0", output.func_75211_c());
        assertFalse(output.func_75214_a(new ItemStack(Items.field_151042_j)));
        assertFalse(output.func_82869_a(t.player));
        // Taking from the preview gives null, and the preview still shows the result.
        assertNull(output.func_75209_a(1));
        assertStack("1xtile.crafter@0", output.func_75211_c());
    }

    @Test
    public void shiftClickMovesGridStacksToThePlayerAndPlayerStacksIntoEnabledGridSlots() {
        ContainerCrafter container = open();
        ItemStack[] playerSlots = t.player.field_71071_by.field_70462_a;
        crafter.func_70299_a(0, new ItemStack(Items.field_151042_j, 3));
        // Shift-clicking grid slot 0 moves its three ingots into index 8 of the player's main
        // array.
        container.func_82846_b(t.player, 0);
        assertNull(crafter.func_70301_a(0));
        assertStack("3xitem.ingotIron@0", playerSlots[8]);

        crafter.setSlotEnabled(1, false);
        crafter.func_70299_a(2, new ItemStack(Items.field_151042_j, 60));
        playerSlots[9] = new ItemStack(Items.field_151042_j, 10);
        // Ten ingots from container slot 9 top up slot 2 from 60 to 64 first. The remaining 6 go
        // to slot 0, the first empty enabled slot, and disabled slot 1 gets none.
        container.func_82846_b(t.player, 9);
        assertNull(playerSlots[9]);
        assertStack("64xitem.ingotIron@0", crafter.func_70301_a(2));
        assertStack("6xitem.ingotIron@0", crafter.func_70301_a(0));
        assertNull(crafter.func_70301_a(1));
    }

    @Test
    public void onlyTheViewerCanToggleAnEmptyGridSlotAndDisabledSlotsRefuseItems() {
        ContainerCrafter container = open();
        final List<Integer> sent = new ArrayList<Integer>();
        // The listener records each progress bar update as id, then value.
        container.func_75132_a(new ICrafting() {
            @Override
            public void func_71112_a(Container c, int id, int value) {
                sent.add(id);
                sent.add(value);
            }
        });
        // Cleared so that only updates caused by the toggle are counted.
        sent.clear();

        PacketHandler.sendToServer(new PacketToggleSlot(0, 64, 0, 0, false));
        assertTrue(crafter.isSlotDisabled(0));
        t.tick(1);
        // After one tick the listener sees id 0 with value 1, the mask with slot 0 disabled.
        assertEquals("[0, 1]", sent.toString());
        // The last argument is whether the slot is disabled now; true makes the toggle enable it
        // again.
        PacketHandler.sendToServer(new PacketToggleSlot(0, 64, 0, 0, true));
        assertFalse(crafter.isSlotDisabled(0));
        crafter.setSlotEnabled(0, false);

        EntityPlayerMP other = new EntityPlayerMP(t.world);
        other.field_70165_t = 0.5;
        other.field_70163_u = 64;
        // A player other than the viewer sends a toggle for slot 1 straight to the handler, and it
        // is ignored.
        new PacketToggleSlot.Handler().onMessage(new PacketToggleSlot(0, 64, 0, 1, false), new MessageContext(other.field_71135_a, Side.SERVER));
        // Slot 9 lies outside the grid and slot 2 holds an item, so neither of these requests
        // changes the mask.
        PacketHandler.sendToServer(new PacketToggleSlot(0, 64, 0, 9, false));
        crafter.func_70299_a(2, new ItemStack(Items.field_151042_j));
        PacketHandler.sendToServer(new PacketToggleSlot(0, 64, 0, 2, false));
        // Only slot 0's bit is left, so the mask is 1.
        assertEquals(1, crafter.getDisabledSlotsMask());

        assertFalse(container.func_75139_a(0).func_75214_a(new ItemStack(Items.field_151042_j)));
        assertTrue(container.func_75139_a(1).func_75214_a(new ItemStack(Items.field_151042_j)));
        // The hopper skips disabled slot 0 and puts the stick in slot 1; null means all of it went
        // in.
        assertNull(TileEntityHopper.func_145889_a(crafter, new ItemStack(Items.field_151055_y), 1));
        assertNull(crafter.func_70301_a(0));
        assertStack("1xitem.stick@0", crafter.func_70301_a(1));
    }
}
