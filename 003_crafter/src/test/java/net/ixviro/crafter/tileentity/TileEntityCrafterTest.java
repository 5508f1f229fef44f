/*
 * Covers the crafter tile entity's hopper insertion order and the round trip of its items,
 * disabled mask and countdown, through NBT saving and through the description packet a client
 * receives.
 */
package net.ixviro.crafter.tileentity;

import static net.ixviro.crafter.TestWorld.assertStack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cpw.mods.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityHopper;
import net.ixviro.crafter.TestWorld;

public class TileEntityCrafterTest {
    private final TestWorld t = new TestWorld();
    private final TileEntityCrafter crafter = t.placeCrafter();

    @BeforeClass
    public static void start() throws Exception {
        TestWorld.start(Side.SERVER);
    }

    @Test
    public void hopperInsertionFillsEmptySlotsInOrderThenTheSmallestLaterStack() {
        // With slot 1 disabled, eight enabled slots take the first eight sticks one each, and the
        // ninth tops up slot 0 to 2.
        crafter.setSlotEnabled(1, false);
        for (int i = 0; i < 9; i++) {
            assertNull(TileEntityHopper.func_145889_a(crafter, new ItemStack(Items.field_151055_y), 0));
        }
        assertStack("2xitem.stick@0", crafter.func_70301_a(0));
        assertNull(crafter.func_70301_a(1));
        for (int i = 2; i < 9; i++) assertStack("1xitem.stick@0", crafter.func_70301_a(i));

        // Slot 0 holds more than the later slots, so the next one tops up slot 2.
        TileEntityHopper.func_145889_a(crafter, new ItemStack(Items.field_151055_y), 0);
        assertStack("2xitem.stick@0", crafter.func_70301_a(2));
        assertStack("1xitem.stick@0", crafter.func_70301_a(3));
    }

    @Test
    public void savingKeepsItemsMaskAndCountdownAndTheDescriptionPacketCarriesThem() {
        crafter.func_70299_a(0, new ItemStack(Items.field_151042_j, 5));
        crafter.func_70299_a(4, new ItemStack(Blocks.field_150462_ai));
        crafter.setSlotEnabled(8, false);
        crafter.craftingTicksRemaining = 4;

        NBTTagCompound tag = new NBTTagCompound();
        crafter.func_145841_b(tag);
        // Rebuilding from the saved tag gives a fresh crafter that must match the original's
        // state.
        assertSameState((TileEntityCrafter) TileEntity.func_145827_c(tag));

        TileEntityCrafter client = new TileEntityCrafter();
        // A new crafter applies the server's description packet; the test passes null for the
        // connection.
        client.onDataPacket(null, (S35PacketUpdateTileEntity) crafter.func_145844_m());
        assertSameState(client);
    }

    private void assertSameState(TileEntityCrafter copy) {
        // y 64 shows the position travels with the state.
        assertEquals(64, copy.field_145848_d);
        assertStack("5xitem.ingotIron@0", copy.func_70301_a(0));
        assertStack("1xtile.workbench@0", copy.func_70301_a(4));
        assertNull(copy.func_70301_a(1));
        assertEquals(1 << 8, copy.getDisabledSlotsMask());
        assertEquals(4, copy.craftingTicksRemaining);
    }
}
