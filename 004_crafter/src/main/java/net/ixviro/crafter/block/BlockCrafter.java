/*
 * Defines a directional block that crafts from a 3x3 grid held in its TileEntityCrafter each time
 * its power input turns on. A power change only flips TRIGGERED and queues a delayed update, and
 * that update runs craft when field_72995_K is false. craft matches the grid against
 * CraftingManager, pushes the result and any leftovers into the block it faces, and drops what
 * does not fit as item entities. FACING and TRIGGERED are packed into metadata, while CRAFTING is
 * never stored and is read from the tile entity's isCrafting each time the state is resolved.
 */
package net.ixviro.crafter.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDirectional;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.ixviro.crafter.CrafterMod;
import net.ixviro.crafter.init.ModSounds;
import net.ixviro.crafter.tileentity.TileEntityCrafter;

public class BlockCrafter extends Block {
    /**
     * Facing points where output goes: items are inserted into, or thrown toward, the neighbour on
     * this side.
     */
    public static final PropertyDirection FACING = BlockDirectional.field_176387_N;
    /**
     * Remembers that power was already seen, so a constant signal crafts once rather than on every
     * neighbour change.
     */
    public static final PropertyBool TRIGGERED = PropertyBool.func_177716_a("triggered");
    public static final PropertyBool CRAFTING = PropertyBool.func_177716_a("crafting");

    public BlockCrafter() {
        super(Material.field_151576_e);
        this.func_149711_c(1.5F);
        this.func_149752_b(3.5F);
        this.func_149647_a(CreativeTabs.field_78028_d);
        // The default state faces north, untriggered and not crafting; func_176203_a and the
        // placement method build on this state.
        this.func_180632_j(this.field_176227_L.func_177621_b()
            .func_177226_a(FACING, EnumFacing.NORTH)
            .func_177226_a(TRIGGERED, false)
            .func_177226_a(CRAFTING, false));
    }
    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }
    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityCrafter();
    }
    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // TRIGGERED starts at the current power, so a block placed onto a powered spot does not
        // craft until the power goes off and comes back.
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_190914_a(pos, placer))
            .func_177226_a(TRIGGERED, worldIn.func_175640_z(pos))
            .func_177226_a(CRAFTING, false);
    }
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // Copies the item's custom name onto the tile entity, but only when func_82837_s reports
        // one.
        if (stack.func_82837_s()) {
            TileEntity te = worldIn.func_175625_s(pos);
            if (te instanceof TileEntityCrafter) {
                ((TileEntityCrafter) te).setCustomName(stack.func_82833_r());
            }
        }
    }
    @Override
    public int func_149738_a(World worldIn) {
        // Delay in ticks between a rising power edge and the craft.
        return 4;
    }
    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        boolean hasPower = worldIn.func_175640_z(pos);
        boolean isTriggered = state.func_177229_b(TRIGGERED);
        // Acts only on edges: the off-to-on change queues one craft, and on-to-off just clears the
        // flag so the next rising edge can queue again.
        if (hasPower && !isTriggered) {
            worldIn.func_175684_a(pos, this, this.func_149738_a(worldIn));
            worldIn.func_180501_a(pos, state.func_177226_a(TRIGGERED, true), 4);
        } else if (!hasPower && isTriggered) {
            worldIn.func_180501_a(pos, state.func_177226_a(TRIGGERED, false), 4);
        }
    }
    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        // Crafting runs only when field_72995_K is false; otherwise this does nothing.
        if (!worldIn.field_72995_K)
            this.craft(worldIn, pos, state);
    }
    protected void craft(World worldIn, BlockPos pos, IBlockState state) {
        TileEntity te = worldIn.func_175625_s(pos);
        if (!(te instanceof TileEntityCrafter)) {
            return;
        }
        TileEntityCrafter crafter = (TileEntityCrafter) te;
        // The grid needs a Container; this one has no slots and its func_75145_c always returns
        // false.
        InventoryCrafting craftInv = new InventoryCrafting(new Container() {
            @Override
            public boolean func_75145_c(EntityPlayer playerIn) {
                return false;
            }
        }, 3, 3);
        // Copies all nine slots in order, so slot i of the crafter is grid cell i, row by row.
        for (int i = 0; i < 9; ++i) {
            craftInv.func_70299_a(i, crafter.func_70301_a(i));
        }
        IRecipe recipe = CraftingManager.func_192413_b(craftInv, worldIn);
        EnumFacing facing = state.func_177229_b(FACING);
        // With no matching recipe, nothing is used up: only the fail sound and smoke play.
        if (recipe == null) {
            worldIn.func_184133_a(null, pos, ModSounds.CRAFTER_FAIL, SoundCategory.BLOCKS, 1.0F, 1.0F);
            spawnSmokeParticles(worldIn, pos, facing);
        } else {
            // Result and leftovers are both read from craftInv before any slot is reduced, since
            // both depend on the grid contents.
            ItemStack result = recipe.func_77572_b(craftInv);
            NonNullList<ItemStack> remaining = recipe.func_179532_b(craftInv);
            // Six ticks of crafting time; func_176221_a shows CRAFTING while the tile entity says
            // it is still crafting.
            crafter.setCraftingTicks(6);
            worldIn.func_184133_a(null, pos, ModSounds.CRAFTER_CRAFT, SoundCategory.BLOCKS, 1.0F, 1.0F);
            spawnSmokeParticles(worldIn, pos, facing);
            transferOrSpawnStack(worldIn, pos, result.func_77946_l(), facing);
            // Leftovers from the recipe (empty entries skipped) go out the same way as the result.
            for (ItemStack rem : remaining) {
                if (!rem.func_190926_b()) {
                    transferOrSpawnStack(worldIn, pos, rem.func_77946_l(), facing);
                }
            }
            // Takes one item from each non-empty slot, whether or not the recipe used that cell.
            for (int i = 0; i < 9; ++i) {
                ItemStack stack = crafter.func_70301_a(i);
                if (!stack.func_190926_b()) {
                    crafter.func_70298_a(i, 1);
                }
            }
            crafter.func_70296_d();
            // Neighbours are told of the change, for example so comparators reading func_180641_l
            // can update.
            worldIn.func_175666_e(pos, this);
        }
    }

    /**
     * Smoke appears 0.6 blocks from the centre toward the facing side; facing east gives x = pos.x
     * + 1.1 with y and z at the centre. It only spawns when world is a WorldServer.
     */
    private void spawnSmokeParticles(World world, BlockPos pos, EnumFacing facing) {
        if (world instanceof WorldServer) {
            WorldServer ws = (WorldServer) world;
            double x = pos.func_177958_n() + 0.5 + facing.func_82601_c() * 0.6;
            double y = pos.func_177956_o() + 0.5 + facing.func_96559_d() * 0.6;
            double z = pos.func_177952_p() + 0.5 + facing.func_82599_e() * 0.6;
            ws.func_175739_a(EnumParticleTypes.SMOKE_NORMAL, x, y, z, 10, 0.1, 0.1, 0.1, 0.05);
        }
    }

    private void transferOrSpawnStack(World world, BlockPos pos, ItemStack stack, EnumFacing facing) {
        BlockPos targetPos = pos.func_177972_a(facing);
        TileEntity targetTe = world.func_175625_s(targetPos);
        if (targetTe != null) {
            // The neighbour is asked for its item handler on the side touching this block, the
            // opposite of facing.
            IItemHandler handler = targetTe.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, facing.func_176734_d());
            if (handler != null) {
                // If the neighbour takes everything the method ends; any part it refuses falls
                // through and is dropped.
                ItemStack remaining = ItemHandlerHelper.insertItem(handler, stack, false);
                if (remaining.func_190926_b()) {
                    return;
                }
                stack = remaining;
            }
        }
        if (!stack.func_190926_b()) {
            double x = pos.func_177958_n() + 0.5 + facing.func_82601_c() * 0.7;
            double y = pos.func_177956_o() + 0.5 + facing.func_96559_d() * 0.7;
            double z = pos.func_177952_p() + 0.5 + facing.func_82599_e() * 0.7;
            // Drop height is lowered from the centre: facing up gives y = pos.y + 0.5 + 0.7 -
            // 0.125 = pos.y + 1.075, and a horizontal facing gives pos.y + 0.5 - 0.15625.
            if (facing.func_176740_k() == EnumFacing.Axis.Y) {
                y -= 0.125;
            } else {
                y -= 0.15625;
            }
            EntityItem entityItem = new EntityItem(world, x, y, z, stack);
            entityItem.func_174869_p();
            // Speed is between 0.2 and 0.3 along facing, with small gaussian jitter on each axis;
            // y also gets an extra 0.2 upward, so even a downward throw starts slower.
            double speed = world.field_73012_v.nextDouble() * 0.1 + 0.2;
            entityItem.field_70159_w = facing.func_82601_c() * speed + world.field_73012_v.nextGaussian() * 0.0075;
            entityItem.field_70181_x = facing.func_96559_d() * speed + 0.2 + world.field_73012_v.nextGaussian() * 0.0075;
            entityItem.field_70179_y = facing.func_82599_e() * speed + world.field_73012_v.nextGaussian() * 0.0075;
            world.func_72838_d(entityItem);
        }
    }
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Opens GUI id 0 at this position when field_72995_K is false, and returns true in every
        // case.
        if (!worldIn.field_72995_K) {
            playerIn.openGui(CrafterMod.instance, 0, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }
    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        TileEntity te = worldIn.func_175625_s(pos);
        if (te instanceof TileEntityCrafter) {
            // Drops the crafter's stored items at pos before the parent removal logic runs.
            InventoryHelper.func_180175_a(worldIn, pos, (TileEntityCrafter) te);
        }
        super.func_180663_b(worldIn, pos, state);
    }
    @Override
    public boolean func_149740_M(IBlockState state) {
        return true;
    }
    @Override
    public int func_180641_l(IBlockState blockState, World worldIn, BlockPos pos) {
        TileEntity te = worldIn.func_175625_s(pos);
        if (te instanceof TileEntityCrafter) {
            // Comparator strength is whatever the tile entity reports; without one it is 0.
            return ((TileEntityCrafter) te).getComparatorOutput();
        }
        return 0;
    }
    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos) {
        TileEntity te = worldIn.func_175625_s(pos);
        // CRAFTING is false if the tile entity is missing or is not a TileEntityCrafter.
        boolean isCrafting = te instanceof TileEntityCrafter && ((TileEntityCrafter) te).isCrafting();
        return state.func_177226_a(CRAFTING, isCrafting);
    }
    @Override
    public IBlockState func_176203_a(int meta) {
        // The low three bits hold the facing index and bit 8 holds TRIGGERED; meta 11 decodes to
        // index 3 and triggered.
        EnumFacing facing = EnumFacing.func_82600_a(meta & 7);
        boolean triggered = (meta & 8) != 0;
        return this.func_176223_P().func_177226_a(FACING, facing).func_177226_a(TRIGGERED, triggered).func_177226_a(CRAFTING, false);
    }
    @Override
    public int func_176201_c(IBlockState state) {
        // Inverse of func_176203_a: facing index 3 while triggered packs to 3 | 8 = 11; CRAFTING
        // is not saved.
        int meta = state.func_177229_b(FACING).func_176745_a();
        if (state.func_177229_b(TRIGGERED)) {
            meta |= 8;
        }
        return meta;
    }
    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{FACING, TRIGGERED, CRAFTING});
    }
}
