// Stand-in for net.minecraft.nbt.NBTTagCompound (Minecraft 1.7.10 host, served by no registry).
// Numbers, strings and nested tags are kept under their names; a missing number reads as 0.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{
    private final Map<String, Object> tags = new HashMap<String, Object>();

    public void func_74768_a(String key, int value)
    {
        tags.put(key, value);
    }

    public void func_74774_a(String key, byte value)
    {
        tags.put(key, value);
    }

    public void func_74777_a(String key, short value)
    {
        tags.put(key, value);
    }

    public void func_74778_a(String key, String value)
    {
        tags.put(key, value);
    }

    public void func_74782_a(String key, NBTBase value)
    {
        tags.put(key, value);
    }

    public int func_74762_e(String key)
    {
        return number(key).intValue();
    }

    public byte func_74771_c(String key)
    {
        return number(key).byteValue();
    }

    public short func_74765_d(String key)
    {
        return number(key).shortValue();
    }

    public String func_74779_i(String key)
    {
        Object value = tags.get(key);
        return value instanceof String ? (String) value : "";
    }

    public NBTTagCompound func_74775_l(String key)
    {
        Object value = tags.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    /** The type id (10 for compounds) is not checked here. */
    public NBTTagList func_150295_c(String key, int type)
    {
        // The host's compound gives a new empty list when the stored list is not empty and holds
        // tags of a type other than the one asked for; this stub returns the stored list whatever
        // it holds.
        Object value = tags.get(key);
        return value instanceof NBTTagList ? (NBTTagList) value : new NBTTagList();
    }

    public boolean func_74764_b(String key)
    {
        return tags.containsKey(key);
    }

    private Number number(String key)
    {
        Object value = tags.get(key);
        return value instanceof Number ? (Number) value : Integer.valueOf(0);
    }

    @Override
    public NBTBase func_74737_b()
    {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, Object> entry : tags.entrySet())
        {
            Object value = entry.getValue();
            copy.tags.put(entry.getKey(), value instanceof NBTBase ? ((NBTBase) value).func_74737_b() : value);
        }
        return copy;
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof NBTTagCompound && tags.equals(((NBTTagCompound) other).tags);
    }

    @Override
    public int hashCode()
    {
        return tags.hashCode();
    }
}
