// Stand-in for net.minecraft.client.renderer.RenderBlocks (Minecraft 1.7.10 host, served by no registry).
// Nothing is drawn: each face keeps the icon it was drawn with.
package net.minecraft.client.renderer;

import cpw.mods.fml.client.registry.RenderingRegistry;
import net.minecraft.block.Block;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

public class RenderBlocks
{
    public IBlockAccess field_147845_a;

    /** Stand-in only: the icon each face (by side, 0 down to 5 east) was last drawn with. */
    public final IIcon[] faceIcons = new IIcon[6];

    public RenderBlocks(IBlockAccess world)
    {
        this.field_147845_a = world;
    }

    /** Render type 0 is the standard cube; others go to the handler registered for them. */
    public boolean func_147805_b(Block block, int x, int y, int z)
    {
        int type = block.func_149645_b();
        return type == 0 ? func_147784_q(block, x, y, z)
                : RenderingRegistry.instance().renderWorldBlock(this, field_147845_a, x, y, z, block, type);
    }

    public void func_147800_a(Block block, int meta, float brightness)
    {
        RenderingRegistry.instance().renderInventoryBlock(this, block, meta, block.func_149645_b());
    }

    /** The standard cube, each face with the icon that the block gives for that side here. */
    public boolean func_147784_q(Block block, int x, int y, int z)
    {
        func_147768_a(block, x, y, z, block.func_149673_e(field_147845_a, x, y, z, 0));
        func_147806_b(block, x, y, z, block.func_149673_e(field_147845_a, x, y, z, 1));
        func_147761_c(block, x, y, z, block.func_149673_e(field_147845_a, x, y, z, 2));
        func_147734_d(block, x, y, z, block.func_149673_e(field_147845_a, x, y, z, 3));
        func_147798_e(block, x, y, z, block.func_149673_e(field_147845_a, x, y, z, 4));
        func_147764_f(block, x, y, z, block.func_149673_e(field_147845_a, x, y, z, 5));
        return true;
    }

    /** The bounds are not modelled: every block here is a full cube. */
    public void func_147775_a(Block block)
    {
    }

    public void func_147768_a(Block block, double x, double y, double z, IIcon icon)
    {
        faceIcons[0] = icon;
    }

    public void func_147806_b(Block block, double x, double y, double z, IIcon icon)
    {
        faceIcons[1] = icon;
    }

    public void func_147761_c(Block block, double x, double y, double z, IIcon icon)
    {
        faceIcons[2] = icon;
    }

    public void func_147734_d(Block block, double x, double y, double z, IIcon icon)
    {
        faceIcons[3] = icon;
    }

    public void func_147798_e(Block block, double x, double y, double z, IIcon icon)
    {
        faceIcons[4] = icon;
    }

    public void func_147764_f(Block block, double x, double y, double z, IIcon icon)
    {
        faceIcons[5] = icon;
    }
}
