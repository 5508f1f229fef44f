// Stand-in for net.minecraft.util.MathHelper (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.util;

public class MathHelper
{
    public static int func_76128_c(double value)
    {
        return (int) Math.floor(value);
    }
}
