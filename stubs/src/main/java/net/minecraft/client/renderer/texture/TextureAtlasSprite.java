// Stand-in for net.minecraft.client.renderer.texture.TextureAtlasSprite (Minecraft 1.7.10 host, served by no registry).
// An icon that knows only its name.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public class TextureAtlasSprite implements IIcon
{
    private final String field_110984_i;

    protected TextureAtlasSprite(String name)
    {
        this.field_110984_i = name;
    }

    @Override
    public String func_94215_i()
    {
        return field_110984_i;
    }
}
