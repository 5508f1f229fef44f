// Stand-in for net.minecraft.entity.player.EntityPlayerMP (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer implements ICrafting
{
    public NetHandlerPlayServer field_71135_a;

    public EntityPlayerMP(World world)
    {
        super(world);
        this.field_71135_a = new NetHandlerPlayServer(this);
    }

    /** Each tick the open container sends its changes. */
    @Override
    public void func_70071_h_()
    {
        if (field_71070_bA != null)
        {
            field_71070_bA.func_75142_b();
        }
    }

    /** Reaches the client's open container when this is the player that the client plays. */
    @Override
    public void func_71112_a(Container container, int id, int value)
    {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.integratedServerPlayer == this && mc.field_71439_g != null && mc.field_71439_g.field_71070_bA != null)
        {
            mc.field_71439_g.field_71070_bA.func_75137_b(id, value);
        }
    }
}
