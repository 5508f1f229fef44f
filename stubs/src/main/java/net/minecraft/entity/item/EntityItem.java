// Stand-in for net.minecraft.entity.item.EntityItem (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity
{
    private final ItemStack stack;

    /**
     * Unlike the host, sets no random yaw or motion.
     */
    public EntityItem(World world, double x, double y, double z, ItemStack stack)
    {
        super(world);
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        this.stack = stack;
    }

    public ItemStack func_92059_d()
    {
        return stack;
    }
}
