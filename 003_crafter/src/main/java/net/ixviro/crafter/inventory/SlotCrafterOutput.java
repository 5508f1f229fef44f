package net.ixviro.crafter.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * The output preview: it shows what the grid would craft, and every override here refuses or does
 * nothing, so no player can put an item into it or take one out. Only ContainerCrafter writes to
 * its inventory.
 */
public class SlotCrafterOutput extends Slot {
    public SlotCrafterOutput(IInventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        return false;
    }

    @Override
    public ItemStack func_75209_a(int amount) {
        // Null instead of splitting the stored stack, so the preview stays untouched.
        return null;
    }

    @Override
    public void func_82870_a(EntityPlayer player, ItemStack stack) {
    }

    @Override
    public void func_75220_a(ItemStack taken, ItemStack original) {
    }
}
