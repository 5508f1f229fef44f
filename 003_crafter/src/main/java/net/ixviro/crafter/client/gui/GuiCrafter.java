package net.ixviro.crafter.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.util.ResourceLocation;
import net.ixviro.crafter.inventory.ContainerCrafter;
import net.ixviro.crafter.network.PacketHandler;
import net.ixviro.crafter.network.PacketToggleSlot;
import net.ixviro.crafter.tileentity.TileEntityCrafter;

/**
 * The crafter's screen. A left click on an empty grid slot, with nothing on the cursor, asks the
 * server to toggle that slot; the new mask comes back through the container's sync.
 */
@SideOnly(Side.CLIENT)
public class GuiCrafter extends GuiContainer
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("crafter", "textures/gui/container/crafter.png");

    private final TileEntityCrafter crafter;

    public GuiCrafter(InventoryPlayer playerInv, TileEntityCrafter crafter)
    {
        super(new ContainerCrafter(playerInv, crafter));
        this.crafter = crafter;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        this.field_146289_q.func_78276_b(I18n.func_135052_a(crafter.func_145825_b()), 8, 6, 0x404040);

        // A grey mark over each disabled grid slot.
        for (int i = 0; i < TileEntityCrafter.GRID_SIZE; i++)
        {
            if (crafter.isSlotDisabled(i))
            {
                Slot slot = this.field_147002_h.func_75139_a(i);
                Gui.func_73734_a(slot.field_75223_e, slot.field_75221_f, slot.field_75223_e + 16, slot.field_75221_f + 16, 0xC0505050);
            }
        }
    }

    @Override
    protected void func_146984_a(Slot slot, int slotId, int button, int mode)
    {
        if (slot != null && slotId >= 0 && slotId < TileEntityCrafter.GRID_SIZE && button == 0 && mode == 0
                && !slot.func_75216_d() && this.field_146297_k.field_71439_g.field_71071_by.func_70445_o() == null)
        {
            // Enables the slot if it is disabled, and disables it otherwise.
            PacketHandler.sendToServer(new PacketToggleSlot(crafter.field_145851_c, crafter.field_145848_d, crafter.field_145849_e,
                    slotId, crafter.isSlotDisabled(slotId)));
            return;
        }
        super.func_146984_a(slot, slotId, button, mode);
    }
}
