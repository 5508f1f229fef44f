/*
 * On the client, extends the common proxy in two ways: pre-init reserves a fresh block render id
 * and registers the crafter's renderer under it, and GUI requests open a crafter screen for GUI id
 * 0 when a crafter stands at the given position.
 */
package net.ixviro.crafter;

import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.ixviro.crafter.client.RenderBlockCrafter;
import net.ixviro.crafter.client.gui.GuiCrafter;
import net.ixviro.crafter.tileentity.TileEntityCrafter;

/**
 * The client-side proxy: the crafter's render type and its screen.
 */
public class ClientProxy extends CommonProxy
{
    /** The render type that BlockCrafter.func_149645_b reports. */
    public static int crafterRenderId;

    @Override
    public void preInit()
    {
        super.preInit();
        // The id is taken before the handler is built, because the handler keeps the value it is
        // given and reports it back.
        crafterRenderId = RenderingRegistry.getNextAvailableRenderId();
        RenderingRegistry.registerBlockHandler(new RenderBlockCrafter(crafterRenderId));
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
    {
        // Null for any other id or block, which opens no screen.
        TileEntityCrafter crafter = crafterFor(ID, world, x, y, z);
        return crafter == null ? null : new GuiCrafter(player.field_71071_by, crafter);
    }
}
