// Stand-in for FML's cpw.mods.fml.common.event.FMLPreInitializationEvent (Minecraft 1.7.10 host, served by no registry).
package cpw.mods.fml.common.event;

public class FMLPreInitializationEvent
{
}
