// Stand-in for net.minecraft.client.Minecraft (Minecraft 1.7.10 host, served by no registry).
// The client of a single-player game: its world, its player, its particles and its screen.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayerMP;

public class Minecraft
{
    private static final Minecraft instance = new Minecraft();

    public WorldClient field_71441_e;
    public EntityClientPlayerMP field_71439_g;
    public EffectRenderer field_71452_i = new EffectRenderer();
    public GuiScreen field_71462_r;
    public FontRenderer field_71466_p = new FontRenderer();
    private final TextureManager field_71446_o = new TextureManager();

    /** Stand-in only: the player that the integrated server keeps for this client, if any. */
    public EntityPlayerMP integratedServerPlayer;

    public static Minecraft func_71410_x()
    {
        return instance;
    }

    /** Shows the screen at the scaled size of an 854x480 window. */
    public void func_147108_a(GuiScreen screen)
    {
        field_71462_r = screen;
        if (screen != null)
        {
            screen.func_146280_a(this, 427, 240);
        }
    }

    public TextureManager func_110434_K()
    {
        return field_71446_o;
    }
}
