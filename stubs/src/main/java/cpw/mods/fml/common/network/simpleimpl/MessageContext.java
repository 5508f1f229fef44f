// Stand-in for FML's cpw.mods.fml.common.network.simpleimpl.MessageContext (Minecraft 1.7.10 host,
// served by no registry).
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.network.NetHandlerPlayServer;

public class MessageContext
{
    public final Side side;
    private final NetHandlerPlayServer netHandler;

    /**
     * Unlike FML's, which takes any network handler, this stub's context takes only a server one.
     */
    public MessageContext(NetHandlerPlayServer netHandler, Side side)
    {
        this.netHandler = netHandler;
        this.side = side;
    }

    public NetHandlerPlayServer getServerHandler()
    {
        return netHandler;
    }
}
