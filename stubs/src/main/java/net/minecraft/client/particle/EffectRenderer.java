// Stand-in for net.minecraft.client.particle.EffectRenderer (Minecraft 1.7.10 host, served by no registry).
// It keeps and ticks the particles; nothing is drawn.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

public class EffectRenderer
{
    /** Stand-in only: the live particles. */
    public final List<EntityFX> particles = new ArrayList<EntityFX>();

    public void func_78873_a(EntityFX particle)
    {
        particles.add(particle);
    }

    /** Ticks every particle and drops the dead ones. */
    public void func_78868_a()
    {
        for (EntityFX particle : new ArrayList<EntityFX>(particles))
        {
            particle.func_70071_h_();
            if (particle.field_70128_L)
            {
                particles.remove(particle);
            }
        }
    }
}
