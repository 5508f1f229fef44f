// Stand-in for net.minecraft.client.multiplayer.WorldClient (Minecraft 1.7.10 host, served by no registry).
// It keeps each sound it is asked to play, with its place, in place of the sound system.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.World;

public class WorldClient extends World
{
    /** Stand-in only: "name at x, y, z" for each sound played. */
    public final List<String> playedSounds = new ArrayList<String>();

    public WorldClient()
    {
        this.field_72995_K = true;
    }

    public void func_72980_b(double x, double y, double z, String sound, float volume, float pitch, boolean delayed)
    {
        playedSounds.add(sound + " at " + x + ", " + y + ", " + z);
    }
}
