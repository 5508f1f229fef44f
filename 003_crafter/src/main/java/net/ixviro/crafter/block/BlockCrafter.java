/*
 * Defines a container block that makes a TileEntityCrafter, keeps its facing in the low three
 * metadata bits and a triggered flag in bit value 8, and reacts to redstone. Placement and
 * neighbour changes keep that flag in step with the powered state, and a rising edge issues
 * func_147464_a. func_149674_a runs craft() on the server side. Activation opens GUI 0, breaking
 * drops the inventory, and the client icon methods choose each face's texture from the facing, the
 * triggered flag and the tile's crafting counter.
 */
package net.ixviro.crafter.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.ixviro.crafter.ClientProxy;
import net.ixviro.crafter.CrafterMod;
import net.ixviro.crafter.tileentity.TileEntityCrafter;

public class BlockCrafter extends BlockContainer
{
    /**
     * Client-only textures, filled in func_149651_a and read by getCrafterIcon; only the top and
     * the front have triggered and crafting variants.
     */
    @SideOnly(Side.CLIENT)
    public IIcon iconTop;
    @SideOnly(Side.CLIENT)
    public IIcon iconTopTriggered;
    @SideOnly(Side.CLIENT)
    public IIcon iconTopCrafting;
    @SideOnly(Side.CLIENT)
    public IIcon iconNorth;
    @SideOnly(Side.CLIENT)
    public IIcon iconNorthTriggered;
    @SideOnly(Side.CLIENT)
    public IIcon iconNorthCrafting;
    @SideOnly(Side.CLIENT)
    public IIcon iconSouth;
    @SideOnly(Side.CLIENT)
    public IIcon iconEast;
    @SideOnly(Side.CLIENT)
    public IIcon iconWest;
    @SideOnly(Side.CLIENT)
    public IIcon iconBottom;

    public BlockCrafter()
    {
        super(Material.field_151576_e);
        func_149711_c(1.5F);
        func_149752_b(3.5F);
        func_149672_a(field_149780_i);
    }

    /**
     * Returns a new TileEntityCrafter on every call, whatever the metadata.
     */
    @Override
    public TileEntity func_149915_a(World world, int meta)
    {
        return new TileEntityCrafter();
    }

    /**
     * Packs the placer's facing (0..5, masked with 7) together with bit 8 when the spot is already
     * powered, so facing 5 while powered gives meta 13. Because the flag is already set, the
     * neighbour handler sees no rising edge for that same power, so func_147464_a is issued here
     * instead.
     */
    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
        int facing = getFacingFromEntity(placer);
        boolean powered = world.func_72864_z(x, y, z);
        int meta = (facing & 7) | (powered ? 8 : 0);
        world.func_72921_c(x, y, z, meta, 2);

        if (powered)
        {
            world.func_147464_a(x, y, z, this, 1);
        }
    }

    /**
     * Side index convention:
     *   facing=0 → DOWN (-Y), facing=1 → UP (+Y), facing=2 → NORTH (-Z),
     *   facing=3 → SOUTH (+Z), facing=4 → WEST (-X), facing=5 → EAST (+X)
     */
    public static int getFacingFromEntity(EntityLivingBase entity)
    {
        // field_70125_A beyond ±65 picks a vertical face; values in between fall through to the
        // horizontal quadrant.
        if (entity.field_70125_A > 65.0F)
            return 1;
        if (entity.field_70125_A < -65.0F)
            return 0;

        // Scaling by 4/360 and adding 0.5 before flooring rounds to the nearest quarter turn, and
        // & 3 folds negative values into 0..3: 90 gives floor(1.5)=1, which returns 5; -90 gives
        // floor(-0.5)=-1, and -1 & 3 = 3, which returns 4.
        int quadrant = MathHelper.func_76128_c((entity.field_70177_z * 4.0F / 360.0F) + 0.5) & 3;
        if (quadrant == 0) return 2;
        if (quadrant == 1) return 5;
        if (quadrant == 2) return 3;
        return 4;
    }

    /**
     * Acts on power transitions only, on the server. A rising edge issues func_147464_a and sets
     * bit 8, a falling edge clears it, and steady power changes nothing, so one pulse triggers
     * once. Only bit 8 is touched, so the facing bits survive.
     */
    @Override
    public void func_149695_a(World world, int x, int y, int z, Block neighborBlock)
    {
        if (!world.field_72995_K)
        {
            int meta = world.func_72805_g(x, y, z);
            boolean isTriggered = (meta & 8) != 0;
            boolean isPowered = world.func_72864_z(x, y, z);

            if (isPowered && !isTriggered)
            {
                world.func_147464_a(x, y, z, this, 1);
                world.func_72921_c(x, y, z, meta | 8, 2);
            }
            else if (!isPowered && isTriggered)
            {
                world.func_72921_c(x, y, z, meta & ~8, 2);
            }
        }
    }

    /**
     * Runs the crafting step on the server; a missing tile or a tile of another type is ignored.
     */
    @Override
    public void func_149674_a(World world, int x, int y, int z, Random random)
    {
        if (!world.field_72995_K)
        {
            TileEntity te = world.func_147438_o(x, y, z);
            if (te instanceof TileEntityCrafter)
            {
                ((TileEntityCrafter) te).craft();
            }
        }
    }

    /**
     * Opens GUI id 0 with the block's coordinates through the handler registered in
     * CrafterMod.init, but only on the server; it returns true on both sides.
     */
    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        if (!world.field_72995_K)
        {
            player.openGui(CrafterMod.instance, 0, world, x, y, z);
        }
        return true;
    }

    @Override
    public boolean func_149740_M()
    {
        return true;
    }

    /**
     * Forwards to getComparatorOutput, or returns 0 without a TileEntityCrafter; the side argument
     * is not used.
     */
    @Override
    public int func_149736_g(World world, int x, int y, int z, int side)
    {
        TileEntity te = world.func_147438_o(x, y, z);
        if (te instanceof TileEntityCrafter)
        {
            return ((TileEntityCrafter) te).getComparatorOutput();
        }
        return 0;
    }

    /**
     * Spawns every non-null slot as an item entity, and only then calls the superclass.
     */
    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
    {
        TileEntity te = world.func_147438_o(x, y, z);
        if (te instanceof TileEntityCrafter)
        {
            TileEntityCrafter crafter = (TileEntityCrafter) te;
            for (int i = 0; i < crafter.func_70302_i_(); i++)
            {
                ItemStack stack = crafter.func_70301_a(i);
                if (stack != null)
                {
                    // Each offset falls in 0.1..0.9, so the drops start inside the block's own
                    // cube.
                    float rx = world.field_73012_v.nextFloat() * 0.8F + 0.1F;
                    float ry = world.field_73012_v.nextFloat() * 0.8F + 0.1F;
                    float rz = world.field_73012_v.nextFloat() * 0.8F + 0.1F;

                    EntityItem entityItem = new EntityItem(world, x + rx, y + ry, z + rz, stack);
                    float velocity = 0.05F;
                    // The Gaussian spread is scaled by 0.05 on all three velocity fields, and 0.2
                    // is added to the middle one.
                    entityItem.field_70159_w = (float) world.field_73012_v.nextGaussian() * velocity;
                    entityItem.field_70181_x = (float) world.field_73012_v.nextGaussian() * velocity + 0.2F;
                    entityItem.field_70179_y = (float) world.field_73012_v.nextGaussian() * velocity;
                    world.func_72838_d(entityItem);
                }
            }
        }
        super.func_149749_a(world, x, y, z, block, meta);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister reg)
    {
        // Names resolve in the crafter domain and fill all ten icon fields.
        this.iconTop = reg.func_94245_a("crafter:crafter_top");
        this.iconTopTriggered = reg.func_94245_a("crafter:crafter_top_triggered");
        this.iconTopCrafting = reg.func_94245_a("crafter:crafter_top_crafting");
        this.iconNorth = reg.func_94245_a("crafter:crafter_north");
        this.iconNorthTriggered = reg.func_94245_a("crafter:crafter_north_triggered");
        this.iconNorthCrafting = reg.func_94245_a("crafter:crafter_north_crafting");
        this.iconSouth = reg.func_94245_a("crafter:crafter_south");
        this.iconEast = reg.func_94245_a("crafter:crafter_east");
        this.iconWest = reg.func_94245_a("crafter:crafter_west");
        this.iconBottom = reg.func_94245_a("crafter:crafter_bottom");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side)
    {
        // Facing and the triggered flag come from the metadata, while the crafting look lasts as
        // long as the tile's craftingTicksRemaining is above 0.
        int meta = world.func_72805_g(x, y, z);
        int facing = meta & 7;
        boolean triggered = (meta & 8) != 0;
        TileEntity te = world.func_147438_o(x, y, z);
        boolean crafting = te instanceof TileEntityCrafter && ((TileEntityCrafter) te).craftingTicksRemaining > 0;
        return getCrafterIcon(side, facing, triggered, crafting);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta)
    {
        int facing = meta & 7;
        // With no world there is no placement facing, and metadata 0 would put the front on side
        // 0, so it is drawn as facing 3 instead. Metadata 8 keeps facing 0 because both tests must
        // hold.
        if (facing == 0 && meta == 0) facing = 3; // default south
        boolean triggered = (meta & 8) != 0;
        return getCrafterIcon(side, facing, triggered, false);
    }

    /**
     * Determines the texture for a given face, respecting the facing direction:
     * - The front face (facing direction) shows the north texture (crafting/triggered variants)
     * - When facing DOWN: the top face shows the top texture, all others the south texture
     * - When facing UP: the bottom face shows the bottom texture, all others the south texture
     * - When facing horizontally: top shows the top texture, bottom the bottom texture,
     *   the opposite face the south texture and the remaining sides east or west
     */
    @SideOnly(Side.CLIENT)
    public IIcon getCrafterIcon(int side, int facing, boolean triggered, boolean crafting)
    {
        // Crafting outranks triggered: when both are true, the front and the top use the crafting
        // variants.
        IIcon front = crafting ? iconNorthCrafting : (triggered ? iconNorthTriggered : iconNorth);
        IIcon top = crafting ? iconTopCrafting : (triggered ? iconTopTriggered : iconTop);

        // The front test runs first, so facing 1 shows the front on the top face and facing 0
        // shows it on the bottom face.
        if (side == facing)
        {
            return front;
        }

        if (facing == 0)
        {
            // Facing DOWN (-Y)
            if (side == 1) return top;
            return iconSouth;
        }
        if (facing == 1)
        {
            // Facing UP (+Y)
            if (side == 0) return iconBottom;
            return iconSouth;
        }

        // Facing horizontally
        if (side == 0) return iconBottom;
        if (side == 1) return top;
        if (side == ForgeDirection.OPPOSITES[facing]) return iconSouth; // opposite face
        if (side == 4 || side == 5) return iconEast;
        return iconWest;
    }

    @Override
    public int func_149645_b()
    {
        // Reports the value held in ClientProxy.crafterRenderId as this block's render type.
        return ClientProxy.crafterRenderId;
    }
}
