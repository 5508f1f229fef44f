// Stand-in for net.minecraft.block.Block (Minecraft 1.7.10 host, served by no registry).
// The hooks that the world calls do nothing here, as in the host's plain block.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block
{
    /** soundTypePiston */
    public static final SoundType field_149780_i = new SoundType();

    private String field_149770_b;

    /**
     * The material is dropped here, while the host's Block keeps it.
     */
    public Block(Material material)
    {
    }

    /**
     * This and the next three setters ignore their argument here, where the host's Block stores
     * it.
     */
    public Block func_149711_c(float hardness)
    {
        return this;
    }

    public Block func_149752_b(float resistance)
    {
        return this;
    }

    public Block func_149672_a(SoundType sound)
    {
        return this;
    }

    public Block func_149647_a(CreativeTabs tab)
    {
        return this;
    }

    public Block func_149663_c(String name)
    {
        this.field_149770_b = name;
        return this;
    }

    public String func_149739_a()
    {
        return "tile." + field_149770_b;
    }

    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
    }

    public void func_149695_a(World world, int x, int y, int z, Block neighbor)
    {
    }

    public void func_149674_a(World world, int x, int y, int z, Random random)
    {
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    public boolean func_149740_M()
    {
        return false;
    }

    public int func_149736_g(World world, int x, int y, int z, int side)
    {
        return 0;
    }

    public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
    {
    }

    /**
     * Registers no icon here, so func_149691_a gives null, unlike the host's Block.
     */
    public void func_149651_a(IIconRegister register)
    {
    }

    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side)
    {
        return func_149691_a(side, world.func_72805_g(x, y, z));
    }

    public IIcon func_149691_a(int side, int meta)
    {
        return null;
    }

    /** 0 is the host's standard cube. */
    public int func_149645_b()
    {
        return 0;
    }

    public static class SoundType
    {
    }
}
