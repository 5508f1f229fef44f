// Stand-in for net.minecraft.client.renderer.Tessellator (Minecraft 1.7.10 host, served by no registry).
// Nothing is drawn here.
package net.minecraft.client.renderer;

public class Tessellator
{
    public static final Tessellator field_78398_a = new Tessellator();

    public void func_78382_b()
    {
    }

    public int func_78381_a()
    {
        return 0;
    }
}
