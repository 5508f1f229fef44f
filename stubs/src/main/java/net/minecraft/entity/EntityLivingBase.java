// Stand-in for net.minecraft.entity.EntityLivingBase (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity
{
    public EntityLivingBase(World world)
    {
        super(world);
    }
}
