// Stand-in for FML's cpw.mods.fml.common.network.simpleimpl.IMessage (Minecraft 1.7.10 host, served
// by no registry).
package cpw.mods.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;

public interface IMessage
{
    void fromBytes(ByteBuf buf);

    void toBytes(ByteBuf buf);
}
