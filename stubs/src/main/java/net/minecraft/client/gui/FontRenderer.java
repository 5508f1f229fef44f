// Stand-in for net.minecraft.client.gui.FontRenderer (Minecraft 1.7.10 host, served by no registry).
// Nothing is drawn here.
package net.minecraft.client.gui;

public class FontRenderer
{
    public int func_78276_b(String text, int x, int y, int color)
    {
        return 0;
    }
}
