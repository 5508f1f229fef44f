/*
 * Wraps one index of a Container as a screen slot that blocks interaction: every overridden
 * boolean check returns false, every method that would hand out or accept a stack returns
 * ItemStack.f_41583_ or an empty Optional, and the two callbacks do nothing. Position and storage
 * pass unchanged to the Slot constructor.
 */
package net.ixviro.crafter.screen.slot;

import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class CrafterOutputSlot extends Slot {
    public CrafterOutputSlot(Container inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Override
    public void m_40234_(ItemStack newItem, ItemStack original) {}

    @Override
    public boolean m_8010_(Player player) {
        return false;
    }

    @Override
    public Optional<ItemStack> m_150641_(int amount, int popAmount, Player player) {
        return Optional.empty();
    }

    @Override
    public ItemStack m_150647_(int amount, int popAmount, Player player) {
        return ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_150659_(ItemStack stack) {
        return ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_150656_(ItemStack stack, int popAmount) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_150651_(Player player) {
        return false;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return false;
    }

    public boolean canBeHighlighted() {
        return false;
    }

    @Override
    public ItemStack m_6201_(int amount) {
        return ItemStack.f_41583_;
    }

    @Override
    public void m_142406_(Player player, ItemStack stack) {

    }
}
