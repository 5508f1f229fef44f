// Stand-in for net.minecraft.inventory.ICrafting (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.inventory;

public interface ICrafting
{
    /** Sends one numbered value of the container to whoever watches it. */
    void func_71112_a(Container container, int id, int value);
}
