/*
 * Renders the crafter through a simple block rendering handler. The handler keeps the render id
 * passed in at construction and reports it back. The world pass hands the block to the renderer's
 * standard cube drawing. The inventory pass draws all six faces itself inside one tessellator
 * batch.
 */
package net.ixviro.crafter.client;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.world.IBlockAccess;

/**
 * Draws the crafter as a standard cube. In the world each face takes its icon from
 * BlockCrafter.func_149673_e; in the inventory, from func_149691_a for the item's metadata.
 */
@SideOnly(Side.CLIENT)
public class RenderBlockCrafter implements ISimpleBlockRenderingHandler
{
    private final int renderId;

    public RenderBlockCrafter(int renderId)
    {
        this.renderId = renderId;
    }

    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer)
    {
        Tessellator tessellator = Tessellator.field_78398_a;
        // The renderer's bounds come from the block before any face is drawn, so every face uses
        // the block's own size.
        renderer.func_147775_a(block);
        // All six faces go into one batch between this start and the draw call below, so the start
        // must come before any face call.
        tessellator.func_78382_b();
        // Each call draws one face at the origin, with the icon the block gives for that side (0
        // to 5, in order) and the item's metadata.
        renderer.func_147768_a(block, 0, 0, 0, block.func_149691_a(0, metadata));
        renderer.func_147806_b(block, 0, 0, 0, block.func_149691_a(1, metadata));
        renderer.func_147761_c(block, 0, 0, 0, block.func_149691_a(2, metadata));
        renderer.func_147734_d(block, 0, 0, 0, block.func_149691_a(3, metadata));
        renderer.func_147798_e(block, 0, 0, 0, block.func_149691_a(4, metadata));
        renderer.func_147764_f(block, 0, 0, 0, block.func_149691_a(5, metadata));
        tessellator.func_78381_a();
    }

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
    {
        // Whatever the standard cube renderer reports is passed straight back as this pass's
        // result.
        return renderer.func_147784_q(block, x, y, z);
    }

    @Override
    public boolean shouldRender3DInInventory(int modelId)
    {
        // True, so the item form is drawn as a cube through renderInventoryBlock.
        return true;
    }

    @Override
    public int getRenderId()
    {
        return renderId;
    }
}
