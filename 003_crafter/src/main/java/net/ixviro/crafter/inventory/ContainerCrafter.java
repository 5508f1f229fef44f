/*
 * Container for the crafter block, with nine grid slots backed by the tile entity, the player's 36
 * slots and one output slot filled from a private InventoryCraftResult. func_75130_a copies the
 * grid into a crafting matrix and stores the cached recipe result in the output. It runs on
 * construction and before every sync in func_75142_b. The tile entity's disabled-slot mask goes to
 * clients as property 0 through func_71112_a. Shift-click transfers into the grid go through the
 * overridden merge, which skips disabled slots.
 */
package net.ixviro.crafter.inventory;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.ixviro.crafter.recipe.CrafterRecipeCache;
import net.ixviro.crafter.tileentity.TileEntityCrafter;

public class ContainerCrafter extends Container {
    private final TileEntityCrafter crafter;
    private final InventoryCraftResult resultInventory = new InventoryCraftResult();

    public ContainerCrafter(InventoryPlayer playerInv, TileEntityCrafter crafter) {
        this.crafter = crafter;

        // Add 9 input slots (3x3 crafting grid) in a custom layout
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 3; ++col) {
                // Container indices 0-8 map to crafter slots 0-8, the player rows take 9-35 and
                // the hotbar 36-44. That puts the output slot at 45, the index func_82846_b
                // refuses to shift-click.
                this.func_75146_a(new SlotCrafterInput(crafter, col + row * 3, 26 + col * 18, 17 + row * 18));
            }
        }

        // Add 3 rows of 9 inventory slots
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.func_75146_a(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        // Add 9 hotbar slots
        for (int col = 0; col < 9; ++col) {
            this.func_75146_a(new Slot(playerInv, col, 8 + col * 18, 142));
        }
        // Add output slot
        this.func_75146_a(new SlotCrafterOutput(resultInventory, 0, 134, 35)); // Output slot
        
        // Fills the output once, so a result shows before the first sync.
        this.func_75130_a(crafter);
    }

    public void func_75130_a(IInventory inv) {
        // A throwaway container owns the matrix, so the matrix's change callbacks go there instead
        // of re-entering this method.
        InventoryCrafting craftMatrix = new InventoryCrafting(new Container() {
            public boolean func_75145_c(EntityPlayer player) { return false; }
        }, 3, 3);

        for (int i = 0; i < TileEntityCrafter.GRID_SIZE; i++) {
            craftMatrix.func_70299_a(i, crafter.func_70301_a(i));
        }

        ItemStack result = CrafterRecipeCache.findMatchingRecipe(craftMatrix, crafter.func_145831_w());

        this.resultInventory.func_70299_a(0, result);
    }

    /**
     * Starts at -1, so the first func_75142_b call sends the mask unless the mask itself is -1.
     */
    private int lastDisabledSlotsMask = -1;

    @Override
    public void func_75132_a(ICrafting listener) {
        super.func_75132_a(listener);
        // A new listener gets the current mask at once as property 0, which func_75137_b applies
        // on the client.
        listener.func_71112_a(this, 0, crafter.getDisabledSlotsMask());
    }

    @Override
    public void func_75142_b() {
        // Recomputing first means super sends the refreshed output slot in the same pass.
        this.func_75130_a(crafter);
        super.func_75142_b();

        for (Object o : this.field_75149_d) {
            ICrafting listener = (ICrafting) o;
            // Sends only when the mask differs from the last sync. The stored copy is updated only
            // after every listener has been checked.
            if (this.lastDisabledSlotsMask != crafter.getDisabledSlotsMask()) {
                listener.func_71112_a(this, 0, crafter.getDisabledSlotsMask());
            }
        }
        this.lastDisabledSlotsMask = crafter.getDisabledSlotsMask();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_75137_b(int id, int value) {
        if (id == 0) {
            // Client-side copy of the mask, read by the input slots and by the grid merge below.
            crafter.setDisabledSlotsMask(value);
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return crafter.func_70300_a(player);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
        ItemStack itemstack = null;
        Slot slot = (Slot) this.field_75151_b.get(slotIndex);
        if (slot != null && slot.func_75216_d()) {
            ItemStack stackInSlot = slot.func_75211_c();
            itemstack = stackInSlot.func_77946_l();
            // The output slot cannot be shift-clicked
            if (slotIndex == 45) {
                return null;
            }
            // Grid stacks go to the player slots, filling from the hotbar end first. Anything else
            // goes into the grid through the merge override.
            if (slotIndex < 9) {
                if (!this.func_75135_a(stackInSlot, 9, 45, true)) {
                    return null;
                }
            } else if (!this.func_75135_a(stackInSlot, 0, 9, false)) {
                return null;
            }
            if (stackInSlot.field_77994_a == 0) {
                slot.func_75215_d(null);
            } else {
                slot.func_75218_e();
            }
            // Returns null when nothing moved, for example when every enabled grid slot holds
            // other items.
            if (stackInSlot.field_77994_a == itemstack.field_77994_a) {
                return null;
            }
            slot.func_82870_a(player, stackInSlot);
        }
        return itemstack;
    }

    @Override
    protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverse) {
        // Only the grid range gets custom handling; any other range uses the inherited merge.
        if (startIndex == 0 && endIndex == 9) {
            boolean merged = false;

            for (int i = 0; i < TileEntityCrafter.GRID_SIZE; i++) {
                if (crafter.isSlotDisabled(i)) continue;
                Slot slot = (Slot) this.field_75151_b.get(i);
                ItemStack existing = slot.func_75211_c();

                if (existing != null && areItemsAndTagsEqual(existing, stack)) {
                    // Caps by both the stack limit and the slot limit. Moving 20 items onto a
                    // stack of 60 with a cap of 64 adds 4 and leaves 16 in stack.
                    int max = Math.min(existing.func_77976_d(), slot.func_75219_a());
                    int diff = max - existing.field_77994_a;

                    if (diff > 0) {
                        int toAdd = Math.min(diff, stack.field_77994_a);
                        existing.field_77994_a += toAdd;
                        stack.field_77994_a -= toAdd;
                        slot.func_75218_e();
                        merged = true;

                        if (stack.field_77994_a <= 0) {
                            break;
                        }
                    }
                }
            }

            if (stack.field_77994_a > 0) {
                // Leftovers go into empty enabled slots. The 16 left above become one new stack of
                // 16, and stack drops to 0.
                for (int i = 0; i < TileEntityCrafter.GRID_SIZE; i++) {
                    if (crafter.isSlotDisabled(i)) continue;
                    Slot slot = (Slot) this.field_75151_b.get(i);

                    if (!slot.func_75216_d()) {
                        int toAdd = Math.min(stack.func_77976_d(), stack.field_77994_a);
                        ItemStack newStack = stack.func_77946_l();
                        newStack.field_77994_a = toAdd;
                        stack.field_77994_a -= toAdd;

                        slot.func_75215_d(newStack);
                        slot.func_75218_e();
                        merged = true;

                        if (stack.field_77994_a <= 0) {
                            break;
                        }
                    }
                }
            }

            // True if any items moved, even when some remain in stack.
            return merged;
        }

        return super.func_75135_a(stack, startIndex, endIndex, reverse);
    }

    private static boolean areItemsAndTagsEqual(ItemStack a, ItemStack b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        // Equal when the item, the func_77960_j value and the func_77970_a tag check all match.
        // Two nulls count as equal.
        return a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j() && ItemStack.func_77970_a(a, b);
    }

    public TileEntityCrafter getCrafter() {
        // Lets PacketToggleSlot check that a player's open container targets the tile entity named
        // in the packet.
        return crafter;
    }
}
