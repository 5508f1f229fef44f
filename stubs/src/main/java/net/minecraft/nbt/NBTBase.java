// Stand-in for net.minecraft.nbt.NBTBase (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.nbt;

public abstract class NBTBase
{
    /** A deep copy. */
    public abstract NBTBase func_74737_b();
}
