/*
 * Holds a nine-slot grid that works as a 3x3 crafting table. A bitmask marks slots as disabled,
 * and disabled slots refuse insertion and count as filled for getComparatorOutput. craft() hands
 * the grid to CrafterRecipeCache, sends the result and any container items to the inventory in the
 * facing direction or drops them there, and then takes one item from each occupied slot. After a
 * successful craft, craftingTicksRemaining counts down from 6 and sends a block update when it
 * reaches zero. Items, the mask and the tick counter are written to NBT and are also sent whole in
 * the description packet.
 */
package net.ixviro.crafter.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityCrafter extends TileEntity implements ISidedInventory {

    public static final int GRID_SIZE = 9;

    /**
     * Index equals grid cell, row by row, matching the 3x3 InventoryCrafting built in craft().
     */
    private ItemStack[] items = new ItemStack[GRID_SIZE];

    /**
     * Bit i set means slot i is disabled, and only bits 0..8 are read.
     */
    private int disabledSlotsMask = 0;
    public int craftingTicksRemaining = 0;

    /**
     * Runs each tick and counts down the window started in craft(); the update at zero is sent
     * only where field_72995_K is false.
     */
    @Override
    public void func_145845_h() {
        if (this.craftingTicksRemaining > 0) {
            this.craftingTicksRemaining--;

            if (this.craftingTicksRemaining == 0 && !this.field_145850_b.field_72995_K) {
                this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
            }
        }
    }

    public boolean isSlotDisabled(int slot) {
        // Out-of-range indexes read as enabled rather than throwing.
        if (slot < 0 || slot >= GRID_SIZE) return false;
        return (disabledSlotsMask & (1 << slot)) != 0;
    }

    public void setSlotEnabled(int slot, boolean enabled) {
        if (slot < 0 || slot >= GRID_SIZE) return;
        // Occupied slots cannot change state in either direction, so a disabled slot is always an
        // empty one.
        if (items[slot] != null) return;

        if (enabled) {
            disabledSlotsMask &= ~(1 << slot);
        } else {
            disabledSlotsMask |= (1 << slot);
        }

        func_70296_d();

        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
            this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
        }
    }

    public int getDisabledSlotsMask() {
        return disabledSlotsMask;
    }

    public void setDisabledSlotsMask(int mask) {
        // Stores the mask as given, with no range check and no func_70296_d call.
        this.disabledSlotsMask = mask;
    }

    /**
     * Result is 0..9. Four items, two disabled slots and three empty enabled slots give 6.
     */
    public int getComparatorOutput() {
        int count = 0;
        for (int i = 0; i < GRID_SIZE; i++) {
            if (items[i] != null || isSlotDisabled(i)) count++;
        }
        return count;
    }

    @Override
    public void func_70296_d() {
        super.func_70296_d();

        // Passes the block from func_145838_q to func_147453_f at this position on every change,
        // and is skipped while no world is set.
        if (this.field_145850_b != null) {
            this.field_145850_b.func_147453_f(
                this.field_145851_c,
                this.field_145848_d,
                this.field_145849_e,
                func_145838_q()
            );
        }
    }

    @Override
    public Packet func_145844_m() {
        NBTTagCompound tag = new NBTTagCompound();
        this.func_145841_b(tag);
        // Carries the full NBT from func_145841_b, so onDataPacket rebuilds items, mask and tick
        // counter on the receiving side.
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
        this.func_145839_a(pkt.func_148857_g());
    }

    // Fills slots in order: an empty slot only if no earlier enabled slot is empty,
    // a partial stack only if no later slot is empty or holds fewer of the same item.
    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        // Example for an empty slot: with slot 0 disabled and slots 1 and 2 empty, slot 1 accepts
        // and slot 2 refuses. A partial stack of 10 in slot 0 refuses while slot 3 holds 5 of the
        // same item.
        if (isSlotDisabled(slot)) return false;

        ItemStack current = items[slot];
        // A full stack never accepts more.
        if (current != null && current.field_77994_a >= current.func_77976_d()) return false;
        if (current == null) {
            for (int i = 0; i < slot; i++) {
                if (!isSlotDisabled(i) && items[i] == null) return false;
            }
            return true;
        }
        return !betterSlotExists(current.field_77994_a, current, slot);
    }

    /**
     * Only slots after inserterSlot are checked, and maxSize is the inserting slot's current
     * count. A later slot holding a different item does not count as better.
     */
    private boolean betterSlotExists(int maxSize, ItemStack allowed, int inserterSlot) {
        for (int i = inserterSlot + 1; i < GRID_SIZE; i++) {
            if (isSlotDisabled(i)) continue;
            ItemStack s = items[i];
            if (s == null || (s.field_77994_a < maxSize && areItemsAndTagsEqual(s, allowed))) return true;
        }
        return false;
    }

    private static boolean areItemsAndTagsEqual(ItemStack a, ItemStack b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        return a.func_77973_b() == b.func_77973_b() &&
               a.func_77960_j() == b.func_77960_j() &&
               ItemStack.func_77970_a(a, b);
    }

    public void craft() {
        // The container never allows use, so the matrix only serves as recipe input and receives
        // the tile's own stack references.
        InventoryCrafting craftMatrix = new InventoryCrafting(new Container() {
            @Override
            public boolean func_75145_c(net.minecraft.entity.player.EntityPlayer p) {
                return false;
            }
        }, 3, 3);
        for (int i = 0; i < GRID_SIZE; i++) {
            craftMatrix.func_70299_a(i, items[i]);
        }

        ItemStack result = net.ixviro.crafter.recipe.CrafterRecipeCache.findMatchingRecipe(craftMatrix, field_145850_b);

        int meta = this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
        // The low three bits of the block metadata give a ForgeDirection ordinal for output and
        // for the sound packets.
        int facing = meta & 7;

        // With no recipe, only sound type 1 is sent, and the grid is left untouched.
        if (result == null) {
            net.ixviro.crafter.network.PacketHandler.sendToAllAround(
                new net.ixviro.crafter.network.PacketCrafterSoundEffect(
                    this.field_145851_c, this.field_145848_d, this.field_145849_e,
                    (byte) 1, (byte) facing),
                this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e, 64.0
            );
            return;
        }

        // Starts the six-tick window that func_145845_h counts down, and updates the block now so
        // the change is sent at once.
        this.craftingTicksRemaining = 6;
        this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
        net.ixviro.crafter.network.PacketHandler.sendToAllAround(
            new net.ixviro.crafter.network.PacketCrafterSoundEffect(
                this.field_145851_c, this.field_145848_d, this.field_145849_e,
                (byte) 0, (byte) facing),
            this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e, 64.0
        );
        net.ixviro.crafter.network.PacketHandler.sendToAllAround(
            new net.ixviro.crafter.network.PacketCrafterSoundEffect(
                this.field_145851_c, this.field_145848_d, this.field_145849_e,
                (byte) 2, (byte) facing),
            this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e, 64.0
        );

        transferOrSpawnStack(result.func_77946_l(), facing);

        // One item is taken from every occupied slot, even when the recipe uses fewer. A container
        // item from hasContainerItem is output like the result, not put back in the grid.
        for (int i = 0; i < GRID_SIZE; i++) {
            if (items[i] != null) {
                ItemStack container = items[i].func_77973_b().hasContainerItem(items[i]) ?
                                      items[i].func_77973_b().getContainerItem(items[i]) : null;
                if (container != null) {
                    transferOrSpawnStack(container, facing);
                }

                items[i].field_77994_a--;
                if (items[i].field_77994_a <= 0) items[i] = null;
            }
        }
        // Called once after all slots change, not once per slot.
        func_70296_d();
    }

    /**
     * With out = 5, the neighbour at x+1 is tried first, and any remainder spawns at x+1.2, y+0.5,
     * z+0.5 moving +0.3 along x.
     */
    private void transferOrSpawnStack(ItemStack craftResult, int out) {
        ForgeDirection dir = ForgeDirection.getOrientation(out);
        int tx = this.field_145851_c + dir.offsetX;
        int ty = this.field_145848_d + dir.offsetY;
        int tz = this.field_145849_e + dir.offsetZ;
        TileEntity te = this.field_145850_b.func_147438_o(tx, ty, tz);

        ItemStack remaining = craftResult;
        if (te instanceof IInventory) {
            // The side passed is the target's face toward this block, and whatever the neighbour
            // cannot take comes back as remaining.
            remaining = net.minecraft.tileentity.TileEntityHopper.func_145889_a(
                    (IInventory) te, craftResult, dir.getOpposite().ordinal());
        }

        if (remaining != null && remaining.field_77994_a > 0) {
            double x = this.field_145851_c + 0.5 + dir.offsetX * 0.7;
            double y = this.field_145848_d + 0.5 + dir.offsetY * 0.7;
            double z = this.field_145849_e + 0.5 + dir.offsetZ * 0.7;
            net.minecraft.entity.item.EntityItem item =
                    new net.minecraft.entity.item.EntityItem(this.field_145850_b, x, y, z, remaining);
            // Random jitter within ±0.025 on the sideways axes, plus a fixed 0.1 lift on y.
            item.field_70159_w = dir.offsetX * 0.3 + (this.field_145850_b.field_73012_v.nextDouble() - 0.5) * 0.05;
            item.field_70181_x = dir.offsetY * 0.3 + 0.1;
            item.field_70179_y = dir.offsetZ * 0.3 + (this.field_145850_b.field_73012_v.nextDouble() - 0.5) * 0.05;
            this.field_145850_b.func_72838_d(item);
        }
    }

    @Override
    public int func_70302_i_() {
        return GRID_SIZE;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return items[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        if (items[slot] == null) return null;

        ItemStack stack;
        // Asking for at least the whole stack hands over the stored stack itself and empties the
        // slot. Otherwise func_77979_a splits off the amount.
        if (items[slot].field_77994_a <= amount) {
            stack = items[slot];
            items[slot] = null;
        } else {
            stack = items[slot].func_77979_a(amount);
            if (items[slot].field_77994_a == 0) {
                items[slot] = null;
            }
        }
        func_70296_d();
        return stack;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        return null;
    }

    /**
     * The slot must be enabled before storing, because setSlotEnabled refuses occupied slots.
     */
    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        if (isSlotDisabled(slot)) {
            setSlotEnabled(slot, true);
        }

        items[slot] = stack;
        func_70296_d();
    }

    @Override
    public String func_145825_b() {
        return "container.crafter";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // Usable only while this tile is still the one at its position and func_70092_e to the
        // block centre is at most 64.
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this &&
               player.func_70092_e(this.field_145851_c + 0.5, this.field_145848_d + 0.5, this.field_145849_e + 0.5) <= 64;
    }

    @Override
    public void func_70295_k_() {}

    @Override
    public void func_70305_f() {}

    @Override
    public int[] func_94128_d(int side) {
        // Every side exposes all nine slots, and a new array is built on each call.
        return new int[]{0,1,2,3,4,5,6,7,8};
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side) {
        // The side is ignored, and the ordered-fill rule of func_94041_b applies from every side.
        return func_94041_b(slot, stack);
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side) {
        return true;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        NBTTagList list = nbt.func_150295_c("Items", 10);
        // A fresh array, so slots absent from the list end up empty instead of keeping older
        // stacks.
        items = new ItemStack[GRID_SIZE];
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            // The mask of 255 reads the slot byte unsigned, and indexes of 9 and above are
            // dropped.
            int slot = tag.func_74771_c("Slot") & 255;
            if (slot < GRID_SIZE) {
                items[slot] = ItemStack.func_77949_a(tag);
            }
        }

        disabledSlotsMask = nbt.func_74762_e("DisabledSlotsMask");
        craftingTicksRemaining = nbt.func_74762_e("CraftingTicksRemaining");
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        NBTTagList list = new NBTTagList();
        // Only occupied slots are written, each tagged with its index.
        for (int i = 0; i < GRID_SIZE; i++) {
            if (items[i] != null) {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74774_a("Slot", (byte) i);
                items[i].func_77955_b(tag);
                list.func_74742_a(tag);
            }
        }
        nbt.func_74782_a("Items", list);

        nbt.func_74768_a("DisabledSlotsMask", disabledSlotsMask);
        nbt.func_74768_a("CraftingTicksRemaining", craftingTicksRemaining);
    }
}
