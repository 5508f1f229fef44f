/*
 * Starts the mod as a client and checks the crafter screen against a crafter placed in both
 * worlds. Opening the screen shows the client's crafter with the server's disabled mask. Clicks on
 * empty grid slots change the server's mask, and the client copy catches up after a tick. The
 * renderer picks a different icon per face from the metadata.
 */
package net.ixviro.crafter.client.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.ixviro.crafter.CrafterMod;
import net.ixviro.crafter.TestWorld;
import net.ixviro.crafter.inventory.ContainerCrafter;
import net.ixviro.crafter.tileentity.TileEntityCrafter;

/** The mod started on the client side, with the crafter in both the server and the client world. */
public class GuiCrafterTest {
    private final TestWorld t = new TestWorld();
    /**
     * Field initialisers run for each test, so every test gets a fresh world and server crafter.
     */
    private final TileEntityCrafter crafter = t.placeCrafter();

    @BeforeClass
    public static void start() throws Exception {
        TestWorld.start(Side.CLIENT);
    }

    private TileEntityCrafter placeOnClient(int meta) {
        // Places the block on the client world with metadata carrying the facing and the triggered
        // 8 bit.
        t.client.func_147465_d(0, 64, 0, CrafterMod.blockCrafter, meta, 2);
        return (TileEntityCrafter) t.client.func_147438_o(0, 64, 0);
    }

    private GuiCrafter open() {
        // A right-click on side 3 made by the server player; the resulting screen becomes the
        // client's current screen.
        CrafterMod.blockCrafter.func_149727_a(t.world, 0, 64, 0, t.player, 3, 0.5F, 0.5F, 1.0F);
        return (GuiCrafter) t.mc.field_71462_r;
    }

    @Test
    public void openingTheCrafterShowsItsScreenOverTheClientCrafterWithTheServersMask() {
        TileEntityCrafter clientCrafter = placeOnClient(3);
        crafter.setSlotEnabled(4, false);
        GuiCrafter gui = open();
        assertSame(clientCrafter, ((ContainerCrafter) gui.field_147002_h).getCrafter());
        assertSame(gui.field_147002_h, t.mc.field_71439_g.field_71070_bA);
        // Only slot 4 was disabled on the server, so the client mask is 1 << 4 = 16 right after
        // opening.
        assertEquals(1 << 4, clientCrafter.getDisabledSlotsMask());
    }

    @Test
    public void clickingAnEmptyGridSlotTogglesItOnTheServerAndTheClientFollows() {
        TileEntityCrafter clientCrafter = placeOnClient(3);
        GuiCrafter gui = open();

        gui.func_146984_a(gui.field_147002_h.func_75139_a(0), 0, 0, 0);
        // The server mask flips as soon as the click is handled; the client copy follows only
        // after a tick's container sync.
        assertTrue(crafter.isSlotDisabled(0));
        t.tick(1);
        assertTrue(clientCrafter.isSlotDisabled(0));

        gui.func_146984_a(gui.field_147002_h.func_75139_a(0), 0, 0, 0);
        t.tick(1);
        assertFalse(crafter.isSlotDisabled(0));
        assertFalse(clientCrafter.isSlotDisabled(0));

        // With an item on the cursor the click falls through to normal slot handling, so the mask
        // stays 0.
        t.mc.field_71439_g.field_71071_by.func_70437_b(new ItemStack(Items.field_151042_j));
        gui.func_146984_a(gui.field_147002_h.func_75139_a(1), 1, 0, 0);
        assertEquals(0, crafter.getDisabledSlotsMask());
    }

    @Test
    public void theBlockRendersEachFaceWithItsIconInTheWorldAndInTheInventory() {
        CrafterMod.blockCrafter.func_149651_a(new TextureMap());
        // 5 | 8 is facing 5 with the triggered bit, which shows as the triggered icons on the top
        // and on side 5.
        placeOnClient(5 | 8);
        RenderBlocks renderer = new RenderBlocks(t.client);

        renderer.func_147805_b(CrafterMod.blockCrafter, 0, 64, 0);
        assertFaces(renderer.faceIcons, "bottom", "top_triggered", "west", "west", "south", "north_triggered");

        // At metadata 0 the inventory pass shows the untriggered icons, with the front on side 3.
        renderer.func_147800_a(CrafterMod.blockCrafter, 0, 1.0F);
        assertFaces(renderer.faceIcons, "bottom", "top", "south", "north", "east", "east");
    }

    private static void assertFaces(IIcon[] faces, String... names) {
        for (int side = 0; side < 6; side++) {
            assertEquals("side " + side, "crafter:crafter_" + names[side], faces[side].func_94215_i());
            // Each icon name must also have a texture file on the classpath.
            assertNotNull(GuiCrafterTest.class.getResource("/assets/crafter/textures/blocks/crafter_" + names[side] + ".png"));
        }
    }
}
