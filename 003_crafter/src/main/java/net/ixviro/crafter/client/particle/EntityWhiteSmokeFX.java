/*
 * Client-side smoke particle pushed out from a block face. The constructor turns the facing number
 * into a ForgeDirection, shifts the start point and velocity along it and picks a random lifetime.
 * func_70071_h_ then counts the age up, kills the particle once the age reaches that lifetime and
 * moves it.
 */
package net.ixviro.crafter.client.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

@SideOnly(Side.CLIENT)
public class EntityWhiteSmokeFX extends EntityFX {
    public EntityWhiteSmokeFX(World world, double x, double y, double z, int facing) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
        ForgeDirection dir = ForgeDirection.getOrientation(facing);

        // Starts 0.55 blocks out along the facing. For a direction with offsetX 1 and a centre x
        // of 10.5, x becomes 11.05.
        this.field_70165_t = x + dir.offsetX * 0.55;
        this.field_70163_u = y + dir.offsetY * 0.55;
        this.field_70161_v = z + dir.offsetZ * 0.55;
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;

        // Speed is 0.15 along the facing, plus jitter in [-0.025, 0.025) on each axis.
        this.field_70159_w = dir.offsetX * 0.15 + (this.field_70146_Z.nextDouble() - 0.5) * 0.05;
        this.field_70181_x = dir.offsetY * 0.15 + (this.field_70146_Z.nextDouble() - 0.5) * 0.05;
        this.field_70179_y = dir.offsetZ * 0.15 + (this.field_70146_Z.nextDouble() - 0.5) * 0.05;

        this.field_70552_h = 0.729F;
        this.field_70553_i = 0.694F;
        this.field_70551_j = 0.761F;

        this.field_70544_f = 1.0F;
        // Ranges from 8 to 11 and is the age at which func_70071_h_ kills the particle.
        this.field_70547_e = 8 + this.field_70146_Z.nextInt(4);
    }

    public void func_70071_h_() {
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;

        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_70106_y();
        }

        // The value steps down as the particle ages: with field_70547_e 10 and field_70546_d 5, 7
        // - 40 / 10 gives 3.
        this.func_70536_a(7 - this.field_70546_d * 8 / this.field_70547_e);
        this.func_70091_d(field_70159_w, field_70181_x, field_70179_y);
    }
}
