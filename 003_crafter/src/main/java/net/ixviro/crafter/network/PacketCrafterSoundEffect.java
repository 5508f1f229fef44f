/*
 * Server-to-client message telling nearby clients to play a crafter's craft or fail sound, or to
 * show smoke at its block. toBytes writes three ints and two bytes in a fixed order, and fromBytes
 * must read them back in that same order. The nested Handler, registered for the client side in
 * PacketHandler, acts on eventType.
 */
package net.ixviro.crafter.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.ixviro.crafter.client.particle.EntityWhiteSmokeFX;

public class PacketCrafterSoundEffect implements IMessage {
    private int x, y, z;
    private byte eventType;
    private byte facing;

    /**
     * Lets the network wrapper build an empty instance before fromBytes fills it.
     */
    public PacketCrafterSoundEffect() { }

    public PacketCrafterSoundEffect(int x, int y, int z, byte eventType, byte facing) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.eventType = eventType;
        this.facing = facing;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.x = buf.readInt();
        this.y = buf.readInt();
        this.z = buf.readInt();
        this.eventType = buf.readByte();
        this.facing = buf.readByte();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.x);
        buf.writeInt(this.y);
        buf.writeInt(this.z);
        buf.writeByte(this.eventType);
        buf.writeByte(this.facing);
    }

    public static class Handler implements IMessageHandler<PacketCrafterSoundEffect, IMessage> {
        @Override
        public IMessage onMessage(PacketCrafterSoundEffect msg, MessageContext ctx) {

            WorldClient world = 
                Minecraft.func_71410_x().field_71441_e;

            // With no client world there is nothing to play in. Returning null sends no reply.
            if (world == null) return null;

            // 0 = craft sound, 1 = fail sound, 2 = smoke particles
            if (msg.eventType == 0) {
                // The 0.5 offsets centre the sound on the block.
                world.func_72980_b(msg.x + 0.5, msg.y + 0.5, msg.z + 0.5, "crafter:crafter_craft", 1.0f, 1.0f, false);
            } 
            else if (msg.eventType == 1) {
                world.func_72980_b(msg.x + 0.5, msg.y + 0.5, msg.z + 0.5, "crafter:crafter_fail", 1.0f, 1.0f, false);
            }
            else if (msg.eventType == 2) {
                // Ten particles, each with its own random lifetime and jitter. An eventType other
                // than 0, 1 or 2 does nothing.
                for(int i = 0; i < 10; i++) {
                    Minecraft.func_71410_x().field_71452_i.func_78873_a(
                        new EntityWhiteSmokeFX(world, msg.x + 0.5, msg.y + 0.5, msg.z + 0.5, msg.facing)
                    );
                }
            }

            return null;
        }
    }
}
