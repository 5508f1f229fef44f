// Stand-in for net.minecraft.world.World (Minecraft 1.7.10 host, served by no registry).
// A server world of blocks, metadata, tile entities and entities kept by position in maps, with
// the host's neighbour notices, scheduled updates and tick. Redstone is modelled only as far as
// the redstone block: a block is powered when one of its six neighbours is one.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class World implements IBlockAccess
{
    public final WorldProvider field_73011_w = new WorldProvider();
    public boolean field_72995_K;
    public Random field_73012_v = new Random();
    public List field_72996_f = new ArrayList();

    private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
    private final Map<List<Integer>, Integer> metadata = new HashMap<List<Integer>, Integer>();
    private final Map<List<Integer>, TileEntity> tileEntities = new HashMap<List<Integer>, TileEntity>();
    private final List<ScheduledUpdate> scheduledUpdates = new ArrayList<ScheduledUpdate>();
    private long totalTime;

    private static List<Integer> at(int x, int y, int z)
    {
        return Arrays.asList(x, y, z);
    }

    @Override
    public Block func_147439_a(int x, int y, int z)
    {
        Block block = blocks.get(at(x, y, z));
        return block == null ? Blocks.field_150350_a : block;
    }

    @Override
    public int func_72805_g(int x, int y, int z)
    {
        Integer meta = metadata.get(at(x, y, z));
        return meta == null ? 0 : meta;
    }

    @Override
    public TileEntity func_147438_o(int x, int y, int z)
    {
        return tileEntities.get(at(x, y, z));
    }

    public void func_147455_a(int x, int y, int z, TileEntity tileEntity)
    {
        tileEntity.field_145850_b = this;
        tileEntity.field_145851_c = x;
        tileEntity.field_145848_d = y;
        tileEntity.field_145849_e = z;
        tileEntities.put(at(x, y, z), tileEntity);
    }

    public void func_147475_p(int x, int y, int z)
    {
        tileEntities.remove(at(x, y, z));
    }

    /**
     * Replaces the block: the old one's func_149749_a runs first, while its tile entity is still
     * there; a container block gets a new tile entity. Flag 1 tells the six neighbours.
     */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
    {
        Block old = func_147439_a(x, y, z);
        if (old != Blocks.field_150350_a)
        {
            old.func_149749_a(this, x, y, z, old, func_72805_g(x, y, z));
        }
        func_147475_p(x, y, z);
        blocks.put(at(x, y, z), block);
        metadata.put(at(x, y, z), meta);
        if (block instanceof BlockContainer)
        {
            func_147455_a(x, y, z, ((BlockContainer) block).func_149915_a(this, meta));
        }
        if ((flags & 1) != 0)
        {
            func_147459_d(x, y, z, block);
        }
        return true;
    }

    public boolean func_147449_b(int x, int y, int z, Block block)
    {
        return func_147465_d(x, y, z, block, 0, 3);
    }

    public boolean func_147468_f(int x, int y, int z)
    {
        return func_147449_b(x, y, z, Blocks.field_150350_a);
    }

    public boolean func_72921_c(int x, int y, int z, int meta, int flags)
    {
        metadata.put(at(x, y, z), meta);
        if ((flags & 1) != 0)
        {
            func_147459_d(x, y, z, func_147439_a(x, y, z));
        }
        return true;
    }

    public void func_147459_d(int x, int y, int z, Block changed)
    {
        for (int side = 0; side < 6; side++)
        {
            ForgeDirection d = ForgeDirection.getOrientation(side);
            func_147439_a(x + d.offsetX, y + d.offsetY, z + d.offsetZ).func_149695_a(this, x + d.offsetX, y + d.offsetY, z + d.offsetZ, changed);
        }
    }

    public boolean func_72864_z(int x, int y, int z)
    {
        for (int side = 0; side < 6; side++)
        {
            ForgeDirection d = ForgeDirection.getOrientation(side);
            if (func_147439_a(x + d.offsetX, y + d.offsetY, z + d.offsetZ) == Blocks.field_150451_bX)
            {
                return true;
            }
        }
        return false;
    }

    /** The block's func_149674_a runs on the tick that the delay reaches, if it is still there. */
    public void func_147464_a(int x, int y, int z, Block block, int delay)
    {
        scheduledUpdates.add(new ScheduledUpdate(x, y, z, block, totalTime + delay));
    }

    /** The host sends the block to the clients watching it; there are none here to send to. */
    public void func_147471_g(int x, int y, int z)
    {
    }

    /** The host tells comparators around of the change; there are none here. */
    public void func_147453_f(int x, int y, int z, Block block)
    {
    }

    public boolean func_72838_d(Entity entity)
    {
        return field_72996_f.add(entity);
    }

    /** One tick: due scheduled updates, then every entity, then every tile entity. */
    public void func_72835_b()
    {
        totalTime++;
        for (ScheduledUpdate update : new ArrayList<ScheduledUpdate>(scheduledUpdates))
        {
            if (update.time <= totalTime)
            {
                scheduledUpdates.remove(update);
                if (func_147439_a(update.x, update.y, update.z) == update.block)
                {
                    update.block.func_149674_a(this, update.x, update.y, update.z, field_73012_v);
                }
            }
        }
        for (Object entity : new ArrayList(field_72996_f))
        {
            ((Entity) entity).func_70071_h_();
        }
        for (TileEntity tileEntity : new ArrayList<TileEntity>(tileEntities.values()))
        {
            tileEntity.func_145845_h();
        }
    }

    private static class ScheduledUpdate
    {
        final int x, y, z;
        final Block block;
        final long time;

        ScheduledUpdate(int x, int y, int z, Block block, long time)
        {
            this.x = x;
            this.y = y;
            this.z = z;
            this.block = block;
            this.time = time;
        }
    }
}
