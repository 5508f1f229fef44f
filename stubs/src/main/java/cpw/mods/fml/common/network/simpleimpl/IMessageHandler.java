// Stand-in for FML's cpw.mods.fml.common.network.simpleimpl.IMessageHandler (Minecraft 1.7.10 host,
// served by no registry).
package cpw.mods.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage>
{
    REPLY onMessage(REQ message, MessageContext ctx);
}
