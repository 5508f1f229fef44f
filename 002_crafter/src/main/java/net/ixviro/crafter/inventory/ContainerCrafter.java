/*
 * Builds the slot layout for a crafter block and keeps its output slot in step with the crafting
 * grid. The constructor adds nine grid slots (indices 0-8), twenty-seven main inventory slots
 * (9-35), nine hotbar slots (36-44) and one output slot (45), and the shift-click code relies on
 * this order. Each call to func_75130_a copies the crafter's grid into a fresh 3x3 matrix, asks
 * CrafterRecipeCache for a result and writes it to the output slot. func_75142_b also sends the
 * crafter's disabled-slot mask to listeners as value id 0, which func_75137_b applies on the
 * client. Shift-click moves into the grid use a merge that skips disabled cells.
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
    /**
     * Holds only the computed result at index 0; it belongs to this container and is rebuilt from
     * the grid.
     */
    private final InventoryCraftResult resultInventory = new InventoryCraftResult();
    /**
     * Last mask sent to listeners; starting at -1 makes the first func_75142_b pass send the mask
     * unless the mask itself is -1.
     */
    private int lastDisabledSlotsMask = -1;
    
    public ContainerCrafter(InventoryPlayer playerInv, TileEntityCrafter crafter) {
        this.crafter = crafter;
        
        // Add crafting grid slots (3x3) - top 9 slots
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Grid indices run row by row with 18-pixel spacing; for example, row 1, column 2
                // is index 5, drawn at (62, 35).
                this.func_75146_a(new SlotCrafterInput(crafter, col + row * 3,
                    26 + col * 18, 17 + row * 18));
            }
        }
        
        // Add main inventory slots (3x9)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Player inventory indices 9-35 become container slots 9-35, so the offset of 9
                // keeps both numberings aligned.
                this.func_75146_a(new Slot(playerInv, col + row * 9 + 9,
                    8 + col * 18, 84 + row * 18));
            }
        }
        
        // Add hotbar slots
        for (int col = 0; col < 9; col++) {
            // Hotbar inventory indices 0-8 land at container slots 36-44.
            this.func_75146_a(new Slot(playerInv, col, 8 + col * 18, 142));
        }
        
        // Output slot (index 45)
        this.func_75146_a(new SlotCrafterOutput(resultInventory, 0, 134, 35));
        
        // Computes the output once, so the result slot is filled before the first sync.
        func_75130_a(crafter);
    }
    
    @Override
    public void func_75130_a(IInventory inv) {
        // Copy the crafter's grid into a crafting matrix; a throwaway container takes its change
        // notices, so the writes below don't call back into this method.
        InventoryCrafting craftMatrix = new InventoryCrafting(new Container() {
            public boolean func_75145_c(EntityPlayer player) { return false; }
        }, 3, 3);
        for (int i = 0; i < TileEntityCrafter.GRID_SIZE; i++) {
            craftMatrix.func_70299_a(i, crafter.func_70301_a(i));
        }
        
        // Look up the matching recipe result
        ItemStack result = CrafterRecipeCache.findMatchingRecipe(craftMatrix, crafter.func_145831_w());
        // Overwrites the previous output each time, so an old result never outlives a grid change.
        resultInventory.func_70299_a(0, result);
    }
    
    @Override
    public void func_75132_a(ICrafting listener) {
        // New listeners get the mask at once, because the change check in func_75142_b would skip
        // them while the mask stays the same.
        super.func_75132_a(listener);
        // Send initial sync data to new listener
        listener.func_71112_a(this, 0, crafter.getDisabledSlotsMask());
    }
    
    @Override
    public void func_75142_b() {
        super.func_75142_b();
        // Update output
        func_75130_a(crafter);
        
        // Sync disabled slots mask to all listeners when it changes
        for (Object obj : field_75149_d) {
            ICrafting listener = (ICrafting) obj;
            if (lastDisabledSlotsMask != crafter.getDisabledSlotsMask()) {
                listener.func_71112_a(this, 0, crafter.getDisabledSlotsMask());
            }
        }
        // Recorded only after the loop, so every listener is compared against the same previous
        // value and all of them receive a change.
        lastDisabledSlotsMask = crafter.getDisabledSlotsMask();
    }
    
    @SideOnly(Side.CLIENT)
    public void func_75137_b(int id, int value) {
        if (id == 0) {
            // Mirrors the server's mask on the client, so isSlotDisabled checks there match the
            // server.
            crafter.setDisabledSlotsMask(value);
        }
    }
    
    @Override
    public boolean func_75145_c(EntityPlayer player) {
        // The access rule comes entirely from the crafter tile entity.
        return crafter.func_70300_a(player);
    }
    
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
        ItemStack itemstack = null;
        // The index follows the constructor's layout: 0-8 grid, 9-44 player, 45 output.
        Slot slot = (Slot) this.field_75151_b.get(slotIndex);
        
        if (slot != null && slot.func_75216_d()) {
            ItemStack stackInSlot = slot.func_75211_c();
            // The copy keeps the count from before the move; comparing it below tells whether
            // anything moved.
            itemstack = stackInSlot.func_77946_l();
            
            if (slotIndex == 45) {
                // Output slot - no shift-click transfer
                return null;
            }
            
            if (slotIndex < 9) {
                // Crafting grid - merge into all player slots
                if (!this.func_75135_a(stackInSlot, 9, 45, true)) {
                    return null;
                }
            } else {
                // Inventory - merge into crafting grid slots only
                if (!this.func_75135_a(stackInSlot, 0, 9, false)) {
                    return null;
                }
            }
            
            // An emptied source slot is cleared rather than left holding a zero-count stack.
            if (stackInSlot.field_77994_a == 0) {
                slot.func_75215_d(null);
            } else {
                slot.func_75218_e();
            }
            
            // Nothing moved, so null is returned instead of the copy.
            if (stackInSlot.field_77994_a == itemstack.field_77994_a) {
                return null;
            }
            
            slot.func_82870_a(player, stackInSlot);
        }
        
        return itemstack;
    }
    
    @Override
    protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverse) {
        // Crafting grid slots (0-8)
        if (startIndex == 0 && endIndex == 9) {
            boolean merged = false;
            
            // First, try to stack with existing non-empty slots
            for (int i = 0; i < TileEntityCrafter.GRID_SIZE; i++) {
                if (crafter.isSlotDisabled(i)) {
                    continue; // Skip disabled slots
                }
                
                Slot slot = (Slot) this.field_75151_b.get(i);
                ItemStack existingStack = slot.func_75211_c();
                
                if (existingStack != null && areItemsAndTagsEqual(existingStack, stack)) {
                    // The cap is the smaller of the item's stack limit and the slot's limit; for
                    // example, an existing 60 with a limit of 64 and 40 incoming adds 4 and leaves
                    // 36.
                    int maxSize = Math.min(existingStack.func_77976_d(), slot.func_75219_a());
                    int freeSpace = maxSize - existingStack.field_77994_a;
                    
                    if (freeSpace > 0) {
                        int toAdd = Math.min(freeSpace, stack.field_77994_a);
                        existingStack.field_77994_a += toAdd;
                        stack.field_77994_a -= toAdd;
                        slot.func_75218_e();
                        merged = true;
                        
                        if (stack.field_77994_a <= 0) {
                            break;
                        }
                    }
                }
            }
            
            // If still have items, try empty slots
            if (stack.field_77994_a > 0) {
                for (int i = 0; i < TileEntityCrafter.GRID_SIZE; i++) {
                    if (crafter.isSlotDisabled(i)) {
                        continue; // Skip disabled slots
                    }
                    
                    Slot slot = (Slot) this.field_75151_b.get(i);
                    
                    if (!slot.func_75216_d()) {
                        // An empty cell takes up to one full item stack; the 36 left over in the
                        // example above fill one cell.
                        int maxSize = Math.min(stack.func_77976_d(), stack.field_77994_a);
                        ItemStack newStack = stack.func_77946_l();
                        newStack.field_77994_a = maxSize;
                        stack.field_77994_a -= maxSize;
                        slot.func_75215_d(newStack);
                        slot.func_75218_e();
                        merged = true;
                        
                        if (stack.field_77994_a <= 0) {
                            break;
                        }
                    }
                }
            }
            
            // Returns true if any items moved, even when some remain in the incoming stack.
            return merged;
        }
        
        return super.func_75135_a(stack, startIndex, endIndex, reverse);
    }
    
    private static boolean areItemsAndTagsEqual(ItemStack stack1, ItemStack stack2) {
        // Two nulls count as a match and one null as a mismatch; otherwise the item, the
        // func_77960_j value and ItemStack.func_77970_a must all agree.
        if (stack1 == null && stack2 == null) return true;
        if (stack1 == null || stack2 == null) return false;
        return stack1.func_77973_b() == stack2.func_77973_b() 
            && stack1.func_77960_j() == stack2.func_77960_j()
            && ItemStack.func_77970_a(stack1, stack2);
    }
    
    public TileEntityCrafter getCrafter() {
        return crafter;
    }
}
