// Stand-in for net.minecraft.network.play.server.S35PacketUpdateTileEntity (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

public class S35PacketUpdateTileEntity extends Packet
{
    private final NBTTagCompound field_148859_e;

    /** Only the tag is kept: the position and action number are read by the host's client. */
    public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound tag)
    {
        this.field_148859_e = tag;
    }

    public NBTTagCompound func_148857_g()
    {
        return field_148859_e;
    }
}
