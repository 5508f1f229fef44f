/*
 * A directional crafting block backed by a CrafterBlockEntity, with three state properties:
 * ORIENTATION, TRIGGERED and CRAFTING. The neighbor handler turns a rising power edge into a call
 * to m_186460_ for this block, and m_213897_ then runs craft. craft gets the entity's grid, looks
 * the recipe up through one shared RecipeCache, and sends the result and then each remainder
 * through transferOrSpawnStack toward the front face. Afterwards it takes one item from every
 * non-empty slot. On the server a ticker forwards to CrafterBlockEntity.tickCrafting, and
 * TRIGGERED is mirrored into the entity at creation and on each edge.
 */
package net.ixviro.crafter.block;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.FrontAndTop;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.ixviro.crafter.ItemScattererAccessor;
import net.ixviro.crafter.block.entity.CrafterBlockEntity;
import net.ixviro.crafter.recipe.RecipeCache;
import net.ixviro.crafter.registry.ModBlockEntities;
import net.ixviro.crafter.registry.ModProperties;

import org.jetbrains.annotations.Nullable;

public class CrafterBlock extends BaseEntityBlock {
    public CrafterBlock(BlockBehaviour.Properties settings) {
        super(settings);
        // The default state faces NORTH_UP with TRIGGERED and CRAFTING both false.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(ORIENTATION, FrontAndTop.NORTH_UP).m_61124_(TRIGGERED, false).m_61124_(CRAFTING, false));
    }

    @Override
    public boolean m_7278_(BlockState state) {
        // This returns true for every state, and m_6782_ below supplies the value from the block
        // entity.
        return true;
    }

    @Override
    public int m_6782_(BlockState state, Level world, BlockPos pos) {
        BlockEntity blockEntity = world.m_7702_(pos);

        if (blockEntity instanceof CrafterBlockEntity crafterBlockEntity) {
            return crafterBlockEntity.getComparatorOutput();
        }

        // The value is 0 when the position holds no CrafterBlockEntity.
        return 0;
    }

    @Override
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block sourceBlock, BlockPos sourcePos, boolean notify) {
        boolean powered = world.m_46753_(pos);
        boolean wasTriggered = state.m_61143_(TRIGGERED);
        BlockEntity blockEntity = world.m_7702_(pos);
        // Only edges act: power arriving while TRIGGERED is false sets the flag and requests the
        // delayed call, and power leaving while it is true clears it. A signal held steady
        // therefore crafts once, not every neighbor update.
        if (powered && !wasTriggered) {
            world.m_186460_(pos, this, 1);
            world.m_7731_(pos, state.m_61124_(TRIGGERED, true), 2);
            // The entity copy of the flag is updated together with the block state so the two stay
            // in step.
            setTriggered(blockEntity, true);
        } else if (!powered && wasTriggered) {
            world.m_7731_(pos, state.m_61124_(TRIGGERED, false), 2);
            setTriggered(blockEntity, false);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        this.craft(state, world, pos);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
        // The client side (f_46443_ true) gets no ticker. The server passes the requested type and
        // the CRAFTER type to m_152132_ with a lambda that casts the entity and forwards to
        // tickCrafting.
        return world.f_46443_ ? null : m_152132_(type, ModBlockEntities.CRAFTER.get(), (level, blockState, pos, entity) -> CrafterBlockEntity.tickCrafting(level, blockState, pos, (CrafterBlockEntity) entity));
    }

    /**
     * A null entity or any other entity type fails the instanceof test and is ignored.
     */
    private void setTriggered(@Nullable BlockEntity blockEntity, boolean triggered) {
        if (blockEntity instanceof CrafterBlockEntity crafterBlockEntity) {
            crafterBlockEntity.setTriggered(triggered);
        }
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        CrafterBlockEntity crafterBlockEntity = new CrafterBlockEntity(pos, state);
        // The first check short-circuits, so TRIGGERED is read only when the state has that
        // property.
        crafterBlockEntity.setTriggered(state.m_61138_(TRIGGERED) && state.m_61143_(TRIGGERED));
        return crafterBlockEntity;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // The front is the opposite of m_7820_(). A DOWN front takes the opposite of m_8125_() as
        // its top and an UP front takes m_8125_() itself, so a DOWN front with m_8125_() NORTH
        // gets top SOUTH. Horizontal fronts always use UP.
        Direction direction = ctx.m_7820_().m_122424_();
        Direction top = switch (direction) {
            case DOWN -> ctx.m_8125_().m_122424_();
            case UP -> ctx.m_8125_();
            case NORTH, SOUTH, WEST, EAST -> Direction.UP;
        };
        // TRIGGERED starts from the power reading at the placement position, so an already powered
        // spot gives no later rising edge in the neighbor handler.
        return this.m_49966_().m_61124_(ORIENTATION, FrontAndTop.m_122622_(direction, top)).m_61124_(TRIGGERED, ctx.m_43725_().m_46753_(ctx.m_8083_()));
    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack itemStack) {
        // When the stack passes m_41788_, its m_41786_ value is handed to the entity through
        // m_58638_.
        if (itemStack.m_41788_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof CrafterBlockEntity crafterBlockEntity) {
                crafterBlockEntity.m_58638_(itemStack.m_41786_());
            }
        }

        // A block placed while powered never sees a rising edge, so the delayed call is requested
        // here; placing into power crafts once.
        if (state.m_61143_(TRIGGERED)) {
            world.m_186460_(pos, this, 1);
        }
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean moved) {
        // ItemScattererAccessor gets the old and new state before the superclass logic runs.
        ItemScattererAccessor.onStateReplaced(state, newState, world, pos);
        super.m_6810_(state, world, pos, newState, moved);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The client reports SUCCESS without opening anything. The server returns CONSUME even
        // when no crafter entity or server player is found.
        if (world.f_46443_) {
            return InteractionResult.SUCCESS;
        } else {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof CrafterBlockEntity crafterBlockEntity) {
                if (player instanceof ServerPlayer serverPlayer) {
                    NetworkHooks.openScreen(serverPlayer, crafterBlockEntity, pos);
                }
            }

            return InteractionResult.CONSUME;
        }
    }

    protected void craft(BlockState state, ServerLevel world, BlockPos pos) {
        BlockEntity blockEntity = world.m_7702_(pos);
        if (blockEntity instanceof CrafterBlockEntity crafterBlockEntity) {
            CraftingContainer craftingInventory = crafterBlockEntity.createCraftingInventory();
            Optional<CraftingRecipe> optional = getCraftingRecipe(world, craftingInventory);
            // With no matching recipe, only event 1050 is raised; slots, ticks and CRAFTING stay
            // untouched.
            if (optional.isEmpty()) {
                world.m_46796_(1050, pos, 0);
            } else {
                // A successful craft sets six crafting ticks on the entity and sets CRAFTING true
                // in the block state.
                crafterBlockEntity.setCraftingTicksRemaining(6);
                world.m_7731_(pos, state.m_61124_(CRAFTING, true), 2);
                CraftingRecipe craftingRecipe = optional.get();
                ItemStack itemStack = craftingRecipe.m_5874_(craftingInventory);
                world.m_46796_(1049, pos, 0);
                this.transferOrSpawnStack(world, pos, crafterBlockEntity, itemStack, state);
                // The result goes out first, then each remainder, and all of them are requested
                // before any slot is shrunk below.
                craftingRecipe.m_7457_(craftingInventory).forEach(stack -> this.transferOrSpawnStack(world, pos, crafterBlockEntity, stack, state));
                // Every non-empty slot loses exactly one item, whatever the recipe, and m_6596_ is
                // then called on the entity.
                crafterBlockEntity.m_7086_().stream().filter(invStack -> !invStack.m_41619_()).forEach(invStack -> invStack.m_41774_(1));
                crafterBlockEntity.m_6596_();
            }
        }
    }

    /**
     * The lookup is delegated to the static recipeCache, which all crafter blocks share.
     */
    public static Optional<CraftingRecipe> getCraftingRecipe(Level world, CraftingContainer inputInventory) {
        return recipeCache.getRecipe(world, inputInventory);
    }

    private void transferOrSpawnStack(Level world, BlockPos pos, CrafterBlockEntity blockEntity, ItemStack stack, BlockState state) {
        // The output side comes from ORIENTATION through m_122625_, and the target container sits
        // one block that way.
        Direction direction = state.m_61143_(ORIENTATION).m_122625_();
        Container inventory = HopperBlockEntity.m_59390_(world, pos.m_121945_(direction));
        ItemStack itemStack = stack.m_41777_();
        // For a crafter target, items go one per insert and stop at the first refusal; if 3 are
        // pending and the target takes 2, 1 is left for dropping.
        if (inventory instanceof CrafterBlockEntity) {
            // Another crafter accepts only one item at a time
            while (!itemStack.m_41619_()) {
                ItemStack single = itemStack.m_41777_();
                single.m_41764_(1);
                ItemStack remainder = HopperBlockEntity.m_59326_(blockEntity, inventory, single, direction.m_122424_());
                if (!remainder.m_41619_()) {
                    break;
                }

                itemStack.m_41774_(1);
            }
        } else if (inventory != null) {
            // Other containers get repeated inserts until the stack is empty or an attempt moves
            // nothing, for example 64 → 40 → 40 stops with 40 left.
            int countBefore;
            do {
                if (itemStack.m_41619_()) {
                    break;
                }

                countBefore = itemStack.m_41613_();
                itemStack = HopperBlockEntity.m_59326_(blockEntity, inventory, itemStack, direction.m_122424_());
            } while (countBefore != itemStack.m_41613_());
        }

        if (!itemStack.m_41619_()) {
            // The drop point is offset 0.7 along each component of the direction, so EAST gives
            // +0.7 on x and 0 on the others. Event 2010 carries the direction's m_122411_ value.
            Vec3 vec3d = Vec3.m_82512_(pos).m_82520_((double) direction.m_122429_() * 0.7, (double) direction.m_122430_() * 0.7, (double) direction.m_122431_() * 0.7);
            DefaultDispenseItemBehavior.m_123378_(world, itemStack, 6, direction, vec3d);
            world.m_46796_(2010, pos, direction.m_122411_());
        }

    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Rotation and mirroring both map ORIENTATION through m_56530_ of the transform's own
        // mapping, leaving TRIGGERED and CRAFTING unchanged.
        return state.m_61124_(ORIENTATION, rotation.m_55948_().m_56530_(state.m_61143_(ORIENTATION)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_61124_(ORIENTATION, mirror.m_54842_().m_56530_(state.m_61143_(ORIENTATION)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // These three properties must be registered here for the default state and every m_61124_
        // call in this class to be valid.
        builder.m_61104_(ORIENTATION, TRIGGERED, CRAFTING);
    }

    public static final BooleanProperty CRAFTING = ModProperties.CRAFTING;
    public static final BooleanProperty TRIGGERED = BlockStateProperties.f_61360_;
    private static final EnumProperty<FrontAndTop> ORIENTATION = BlockStateProperties.f_61375_;
    /**
     * One cache, built with 10, is shared by every CrafterBlock instance through
     * getCraftingRecipe.
     */
    private static final RecipeCache recipeCache = new RecipeCache(10);
}
