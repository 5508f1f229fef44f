/*
 * Client-to-server request to enable or disable one crafter grid slot at a block position. The
 * fields are written as four ints and a boolean and read back in the same order. The nested
 * Handler checks the request against the sending player before it changes the tile entity.
 */
package net.ixviro.crafter.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.ixviro.crafter.inventory.ContainerCrafter;
import net.ixviro.crafter.tileentity.TileEntityCrafter;

public class PacketToggleSlot implements IMessage {
    private int x, y, z;
    private int slotIndex;
    private boolean state;

    /**
     * Empty instance for the network wrapper to fill through fromBytes.
     */
    public PacketToggleSlot() {}

    public PacketToggleSlot(int x, int y, int z, int slotIndex, boolean state) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.slotIndex = slotIndex;
        this.state = state;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.x = buf.readInt();
        this.y = buf.readInt();
        this.z = buf.readInt();
        this.slotIndex = buf.readInt();
        this.state = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.x);
        buf.writeInt(this.y);
        buf.writeInt(this.z);
        buf.writeInt(this.slotIndex);
        buf.writeBoolean(this.state);
    }

    public static class Handler implements IMessageHandler<PacketToggleSlot, IMessage> {
        @Override
        public IMessage onMessage(PacketToggleSlot message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;

            if (player != null && player.field_70170_p != null) {
                TileEntity te = player.field_70170_p.func_147438_o(message.x, message.y, message.z);
                // Every check must hold: a crafter at that position, an index from 0 to GRID_SIZE
                // - 1, the player's open ContainerCrafter pointing at that same crafter, and
                // func_70300_a passing. Otherwise the request is dropped without notice.
                if (te instanceof TileEntityCrafter
                        && message.slotIndex >= 0 && message.slotIndex < TileEntityCrafter.GRID_SIZE
                        && player.field_71070_bA instanceof ContainerCrafter
                        && ((ContainerCrafter) player.field_71070_bA).getCrafter() == te
                        && ((TileEntityCrafter) te).func_70300_a(player)) {
                    ((TileEntityCrafter) te).setSlotEnabled(message.slotIndex, message.state);
                }
            }
            // No reply message is sent.
            return null;
        }
    }
}
