// Stand-in for FML's cpw.mods.fml.relauncher.Side (Minecraft 1.7.10 host, served by no registry).
package cpw.mods.fml.relauncher;

public enum Side
{
    CLIENT, SERVER
}
