// Stand-in for net.minecraft.client.gui.Gui (Minecraft 1.7.10 host, served by no registry).
// Nothing is drawn here.
package net.minecraft.client.gui;

public class Gui
{
    public static void func_73734_a(int left, int top, int right, int bottom, int color)
    {
    }

    public void func_73729_b(int x, int y, int u, int v, int width, int height)
    {
    }
}
