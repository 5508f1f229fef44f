// Stand-in for net.minecraft.entity.player.EntityPlayer (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase
{
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71070_bA;

    public EntityPlayer(World world)
    {
        super(world);
    }

    /**
     * FML: on the server, the GUI handler that the mod registered gives the container, which
     * becomes this player's open container. The client that plays this player shows the
     * handler's client screen, as FML's open-GUI message does, before the player is added as the
     * container's listener, so the container's first values reach the new screen.
     */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z)
    {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (world.field_72995_K || !(this instanceof EntityPlayerMP) || handler == null)
        {
            return;
        }
        Container container = (Container) handler.getServerGuiElement(modGuiId, this, world, x, y, z);
        if (container != null)
        {
            field_71070_bA = container;
            Minecraft mc = Minecraft.func_71410_x();
            if (mc.integratedServerPlayer == this)
            {
                mc.func_147108_a((GuiScreen) handler.getClientGuiElement(modGuiId, mc.field_71439_g, mc.field_71441_e, x, y, z));
            }
            container.func_75132_a((EntityPlayerMP) this);
        }
    }
}
