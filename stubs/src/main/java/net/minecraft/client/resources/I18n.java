// Stand-in for net.minecraft.client.resources.I18n (Minecraft 1.7.10 host, served by no registry).
// No language is loaded here: a key reads as itself, as the host shows a key it has no text for.
package net.minecraft.client.resources;

public class I18n
{
    public static String func_135052_a(String key, Object... args)
    {
        return String.format(key, args);
    }
}
