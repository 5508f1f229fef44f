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
        TileEntity te = world.func_147438_o(x, y, z);
        if (ID == 0 && te instanceof TileEntityCrafter)
        {
            return new ContainerCrafter(player.field_71071_by, (TileEntityCrafter) te);
        }
        return null;
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
    {
        return null;
    }
}
