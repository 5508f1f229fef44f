// Stand-in for net.minecraft.util.IIcon (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.util;

public interface IIcon
{
    String func_94215_i();
}
