/*
 * Holds the mod's single network channel, named "crafter", and wraps its send calls. init must run
 * before any message is sent. It registers the toggle request as discriminator 0 for the server
 * and the sound effect as 1 for the client.
 */
package net.ixviro.crafter.network;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.world.World;

public class PacketHandler {
    public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("crafter");

    public static void init() {
        INSTANCE.registerMessage(PacketToggleSlot.Handler.class, PacketToggleSlot.class, 0, Side.SERVER);
        INSTANCE.registerMessage(PacketCrafterSoundEffect.Handler.class, PacketCrafterSoundEffect.class, 1, Side.CLIENT);
    }

    public static void sendToServer(IMessage msg) {
        INSTANCE.sendToServer(msg);
    }

    public static void sendToAllAround(IMessage msg, World world, int x, int y, int z, double range) {
        // The target point's dimension comes from world.field_73011_w.field_76574_g.
        INSTANCE.sendToAllAround(msg, new NetworkRegistry.TargetPoint(world.field_73011_w.field_76574_g, x, y, z, range));
    }
}
