// Stand-in for net.minecraft.init.Blocks (Minecraft 1.7.10 host, served by no registry).
// Only the blocks that the mod, its example and its tests name.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

/**
 * Every block here is a plain rock-material Block, unlike the host, where these blocks have their
 * own classes and most have other materials.
 */
public class Blocks
{
    public static final Block field_150350_a = new Block(Material.field_151576_e).func_149663_c("air");
    public static final Block field_150344_f = withItem(new Block(Material.field_151576_e), "wood");
    public static final Block field_150462_ai = withItem(new Block(Material.field_151576_e), "workbench");
    public static final Block field_150409_cd = withItem(new Block(Material.field_151576_e), "dropper");
    public static final Block field_150451_bX = withItem(new Block(Material.field_151576_e), "blockRedstone");
    public static final Block field_150486_ae = withItem(new BlockContainer(Material.field_151576_e)
    {
        @Override
        public TileEntity func_149915_a(World world, int meta)
        {
            return new TileEntityChest();
        }
    }, "chest");

    private static Block withItem(Block block, String name)
    {
        new ItemBlock(block);
        return block.func_149663_c(name);
    }
}
