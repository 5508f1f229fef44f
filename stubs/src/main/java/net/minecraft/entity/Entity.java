// Stand-in for net.minecraft.entity.Entity (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.world.World;

public abstract class Entity
{
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A;
    public boolean field_70128_L;
    protected Random field_70146_Z = new Random();

    /**
     * Only keeps the world; the host also sets up size, bounding box and data watcher here.
     */
    public Entity(World world)
    {
        this.field_70170_p = world;
    }

    /** Called once a world tick. */
    public void func_70071_h_()
    {
    }

    public void func_70106_y()
    {
        this.field_70128_L = true;
    }

    /** Moves by the offset; nothing blocks it here. */
    public void func_70091_d(double dx, double dy, double dz)
    {
        field_70165_t += dx;
        field_70163_u += dy;
        field_70161_v += dz;
    }

    public double func_70092_e(double x, double y, double z)
    {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
