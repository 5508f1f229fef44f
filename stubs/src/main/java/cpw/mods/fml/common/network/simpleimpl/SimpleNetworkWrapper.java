// Stand-in for FML's cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper (Minecraft 1.7.10
// host, served by no registry). It models one single-player connection: the client of
// Minecraft.func_71410_x() and the player that the integrated server keeps for it. Every message
// goes through a real ByteBuf, discriminator first, and is read back on the receiving side.
package cpw.mods.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

public class SimpleNetworkWrapper
{
    private final String channelName;
    private final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
    private final Map<Integer, Class<? extends IMessage>> messageTypes = new HashMap<Integer, Class<? extends IMessage>>();
    private final Map<Integer, IMessageHandler<IMessage, ?>> handlers = new HashMap<Integer, IMessageHandler<IMessage, ?>>();
    private final Map<Integer, Side> receivingSides = new HashMap<Integer, Side>();

    public SimpleNetworkWrapper(String channelName)
    {
        this.channelName = channelName;
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handlerClass, Class<REQ> messageType, int discriminator, Side side)
    {
        try
        {
            handlers.put(discriminator, (IMessageHandler<IMessage, ?>) handlerClass.getDeclaredConstructor().newInstance());
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalArgumentException("cannot create " + handlerClass.getName(), e);
        }
        discriminators.put(messageType, discriminator);
        messageTypes.put(discriminator, messageType);
        receivingSides.put(discriminator, side);
    }

    public void sendToServer(IMessage message)
    {
        EntityPlayerMP sender = Minecraft.func_71410_x().integratedServerPlayer;
        if (sender != null)
        {
            deliver(message, Side.SERVER, new MessageContext(sender.field_71135_a, Side.SERVER));
        }
    }

    /** Reaches the client when its player is in that dimension, closer than the range. */
    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point)
    {
        EntityPlayerMP player = Minecraft.func_71410_x().integratedServerPlayer;
        if (player != null && player.field_70170_p.field_73011_w.field_76574_g == point.dimension
                && player.func_70092_e(point.x, point.y, point.z) < point.range * point.range)
        {
            // The client-side context carries no net handler here, while FML's carries the
            // client's play handler.
            deliver(message, Side.CLIENT, new MessageContext(null, Side.CLIENT));
        }
    }

    private void deliver(IMessage message, Side receiver, MessageContext context)
    {
        Integer discriminator = discriminators.get(message.getClass());
        if (discriminator == null)
        {
            throw new IllegalArgumentException(message.getClass().getName() + " is not registered on " + channelName);
        }
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);

        int received = buf.readByte();
        if (receivingSides.get(received) != receiver)
        {
            throw new IllegalStateException("message " + received + " on " + channelName + " is not received on the " + receiver + " side");
        }
        try
        {
            IMessage copy = messageTypes.get(received).getDeclaredConstructor().newInstance();
            copy.fromBytes(buf);
            // The handler runs at once on the caller's thread, before the send returns, and its
            // reply is dropped. FML delivers through the network pipeline and sends a non-null
            // reply back.
            handlers.get(received).onMessage(copy, context);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("cannot read message " + received + " on " + channelName, e);
        }
    }
}
