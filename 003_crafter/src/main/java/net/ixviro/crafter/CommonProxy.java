package net.ixviro.crafter;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.ixviro.crafter.inventory.ContainerCrafter;
import net.ixviro.crafter.tileentity.TileEntityCrafter;

/**
 * The server-side proxy, and the GUI handler that CrafterMod.init registers. GUI id 0 is the
 * crafter's container.
 */
public class CommonProxy implements IGuiHandler
{
    public void preInit()
    {
    }

    public void init()
    {
    }

    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
    {
        TileEntityCrafter crafter = crafterFor(ID, world, x, y, z);
        return crafter == null ? null : new ContainerCrafter(player.field_71071_by, crafter);
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
    {
        return null;
    }

    /** The crafter at x, y, z for GUI id 0; null for any other id or block. */
    protected static TileEntityCrafter crafterFor(int ID, World world, int x, int y, int z)
    {
        TileEntity te = world.func_147438_o(x, y, z);
        return ID == 0 && te instanceof TileEntityCrafter ? (TileEntityCrafter) te : null;
    }
}
