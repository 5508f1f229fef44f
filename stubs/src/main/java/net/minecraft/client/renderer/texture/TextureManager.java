// Stand-in for net.minecraft.client.renderer.texture.TextureManager (Minecraft 1.7.10 host, served by no registry).
// Nothing is drawn here, so no texture is bound.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
    public void func_110577_a(ResourceLocation texture)
    {
    }
}
