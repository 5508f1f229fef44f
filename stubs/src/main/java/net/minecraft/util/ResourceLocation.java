// Stand-in for net.minecraft.util.ResourceLocation (Minecraft 1.7.10 host, served by no registry).
// Nothing is loaded from it here: the stand-in texture manager binds nothing.
package net.minecraft.util;

public class ResourceLocation
{
    public ResourceLocation(String domain, String path)
    {
    }
}
