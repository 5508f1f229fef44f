/*
 * Wraps one index of an inventory as a slot whose overridden operations all refuse or do nothing.
 * Each boolean override returns false, each stack-returning one returns class_1799.field_8037, the
 * Optional one returns empty, and the two void ones have empty bodies. Only the constructor passes
 * data on, handing the inventory, index and position to the superclass unchanged.
 */
package net.ixviro.crafter.screen.slot;

import java.util.Optional;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public class CrafterOutputSlot extends class_1735 {
    /**
     * Nothing in this class reads or changes these arguments after they reach the superclass.
     */
    public CrafterOutputSlot(class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Override
    public void method_7670(class_1799 newItem, class_1799 original) {

    }

    @Override
    public boolean method_7674(class_1657 player) {
        return false;
    }

    @Override
    public Optional<class_1799> method_34264(int min, int max, class_1657 player) {
        return Optional.empty();
    }

    @Override
    public class_1799 method_7671(int amount) {
        return class_1799.field_8037;
    }

    @Override
    public class_1799 method_32756(class_1799 stack) {
        return class_1799.field_8037;
    }

    @Override
    public class_1799 method_32755(class_1799 stack, int count) {
        return class_1799.field_8037;
    }

    @Override
    public boolean method_32754(class_1657 player) {
        return false;
    }

    @Override
    public boolean method_7680(class_1799 stack) {
        // Every stack gets false here, whatever its contents, since the argument is never
        // inspected.
        return false;
    }

    @Override
    public class_1799 method_32753(int min, int max, class_1657 player) {
        return class_1799.field_8037;
    }

    @Override
    public void method_7667(class_1657 player, class_1799 stack) {

    }

    @Override
    public boolean method_51306() {
        return false;
    }
}
