// Stand-in for net.minecraft.client.entity.EntityClientPlayerMP (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayer
{
    public EntityClientPlayerMP(World world)
    {
        super(world);
    }
}
