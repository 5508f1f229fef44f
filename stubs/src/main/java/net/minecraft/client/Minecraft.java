// Stand-in for net.minecraft.client.Minecraft (Minecraft 1.7.10 host, served by no registry).
// The client of a single-player game: its world, its player and its particles.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.entity.player.EntityPlayerMP;

public class Minecraft
{
    private static final Minecraft instance = new Minecraft();

    public WorldClient field_71441_e;
    public EntityClientPlayerMP field_71439_g;
    public EffectRenderer field_71452_i = new EffectRenderer();

    /** Stand-in only: the player that the integrated server keeps for this client, if any. */
    public EntityPlayerMP integratedServerPlayer;

    public static Minecraft func_71410_x()
    {
        return instance;
    }
}
