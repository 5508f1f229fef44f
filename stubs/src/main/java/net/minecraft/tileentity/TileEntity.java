// Stand-in for net.minecraft.tileentity.TileEntity (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity
{
    private static final Map<String, Class<? extends TileEntity>> idToClass = new HashMap<String, Class<? extends TileEntity>>();
    private static final Map<Class<? extends TileEntity>, String> classToId = new HashMap<Class<? extends TileEntity>, String>();

    public World field_145850_b;
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;

    public static void func_145826_a(Class<? extends TileEntity> tileEntityClass, String id)
    {
        // A repeated id replaces the mapping here, unlike Minecraft, which throws for a duplicate
        // id.
        idToClass.put(id, tileEntityClass);
        classToId.put(tileEntityClass, id);
    }

    /** Makes the tile entity that a saved tag names by its id, null for an unknown id. */
    public static TileEntity func_145827_c(NBTTagCompound tag)
    {
        Class<? extends TileEntity> tileEntityClass = idToClass.get(tag.func_74779_i("id"));
        if (tileEntityClass == null)
        {
            return null;
        }
        try
        {
            TileEntity tileEntity = tileEntityClass.getDeclaredConstructor().newInstance();
            tileEntity.func_145839_a(tag);
            return tileEntity;
        }
        catch (ReflectiveOperationException e)
        {
            // A class that cannot be made throws here, unlike Minecraft, which logs the failure
            // and returns null.
            throw new IllegalStateException("cannot create " + tileEntityClass.getName(), e);
        }
    }

    public void func_145839_a(NBTTagCompound tag)
    {
        field_145851_c = tag.func_74762_e("x");
        field_145848_d = tag.func_74762_e("y");
        field_145849_e = tag.func_74762_e("z");
    }

    public void func_145841_b(NBTTagCompound tag)
    {
        String id = classToId.get(getClass());
        if (id == null)
        {
            throw new IllegalStateException(getClass() + " is missing a mapping");
        }
        tag.func_74778_a("id", id);
        tag.func_74768_a("x", field_145851_c);
        tag.func_74768_a("y", field_145848_d);
        tag.func_74768_a("z", field_145849_e);
    }

    public void func_145845_h()
    {
    }

    /** The host marks the chunk to be saved; nothing is saved here. */
    public void func_70296_d()
    {
    }

    public World func_145831_w()
    {
        return field_145850_b;
    }

    public Block func_145838_q()
    {
        return field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e);
    }

    public Packet func_145844_m()
    {
        return null;
    }

    /** Forge: a client tile entity receives its server copy's description packet here. */
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet)
    {
    }
}
