package net.ixviro.crafter.inventory;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.ixviro.crafter.tileentity.TileEntityCrafter;

public class SlotCrafterInput extends Slot {
    private final TileEntityCrafter crafter;

    public SlotCrafterInput(TileEntityCrafter crafter, int slotIndex, int x, int y) {
        super(crafter, slotIndex, x, y);
        this.crafter = crafter;
    }

    // This custom check prevents players from manually placing items into disabled slots.
    @Override
    public boolean func_75214_a(ItemStack stack) {
        // Only the disabled flag is checked. An enabled slot accepts any item.
        return !crafter.isSlotDisabled(this.getSlotIndex());
    }
}
