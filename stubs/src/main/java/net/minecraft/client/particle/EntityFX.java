// Stand-in for net.minecraft.client.particle.EntityFX (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.client.particle;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityFX extends Entity
{
    protected int field_94054_b;
    protected int field_70546_d;
    protected int field_70547_e;
    protected float field_70552_h, field_70553_i, field_70551_j;
    protected float field_70544_f;

    public EntityFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ)
    {
        super(world);
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        this.field_70159_w = motionX;
        this.field_70181_x = motionY;
        this.field_70179_y = motionZ;
    }

    /**
     * Keeps only the column (index % 16); the host also stores the row (index / 16).
     */
    public void func_70536_a(int index)
    {
        this.field_94054_b = index % 16;
    }
}
