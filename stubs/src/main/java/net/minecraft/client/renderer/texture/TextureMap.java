// Stand-in for net.minecraft.client.renderer.texture.TextureMap (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public class TextureMap implements IIconRegister
{
    @Override
    public IIcon func_94245_a(String name)
    {
        return new TextureAtlasSprite(name);
    }
}
