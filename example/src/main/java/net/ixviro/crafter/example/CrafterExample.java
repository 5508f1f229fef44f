/*
 * Runs one crafter end to end in a single process. The mod is loaded for the client, and a server
 * world gets a chest and the crafter next to it. A client world and player are built, and the
 * server player is linked to the client so that messages pass between them. Two rounds follow,
 * each filling the grid, setting a block beside the crafter and ticking eight times, and each
 * prints what the chest, the grid and the client ended up with.
 */
package net.ixviro.crafter.example;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.ixviro.crafter.CrafterMod;
import net.ixviro.crafter.tileentity.TileEntityCrafter;

/**
 * Plays the host's part for one crafter: a single-player game with the mod loaded on the client
 * side, a server world, and the client that hears the crafter and sees its smoke.
 */
public class CrafterExample
{
    public static void main(String[] args) throws Exception
    {
        // Loader builds the mod, fills its proxy fields with the client-side classes and fires
        // pre-initialisation then initialisation, before anything reads CrafterMod's static
        // fields.
        Loader.loadMod(CrafterMod.class, Side.CLIENT);
        World world = new World();
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71441_e = new WorldClient();
        // The client player is built on the client world, so that world has to be set first.
        mc.field_71439_g = new EntityClientPlayerMP(mc.field_71441_e);
        EntityPlayerMP player = new EntityPlayerMP(world);
        // Without this player, sendToServer and sendToAllAround deliver nothing, so messages on
        // the mod's channels would be dropped.
        mc.integratedServerPlayer = player;

        // The player stands south of the crafter's place, looking north, with the chest between.
        player.field_70165_t = 0.5;
        player.field_70163_u = 64;
        player.field_70161_v = 3.5;
        player.field_70177_z = 180;
        world.func_147449_b(0, 64, 1, Blocks.field_150486_ae);
        world.func_147449_b(0, 64, 0, CrafterMod.blockCrafter);
        // Calls the block's placed-by hook with the player at yaw 180, as placing it by hand
        // would.
        CrafterMod.blockCrafter.func_149689_a(world, 0, 64, 0, player, new ItemStack(CrafterMod.blockCrafter));
        TileEntityCrafter crafter = (TileEntityCrafter) world.func_147438_o(0, 64, 0);
        IInventory chest = (IInventory) world.func_147438_o(0, 64, 1);

        Object[] recipe = {Items.field_151042_j, Items.field_151042_j, Items.field_151042_j,
                Items.field_151042_j, Blocks.field_150462_ai, Items.field_151042_j,
                Items.field_151137_ax, Blocks.field_150409_cd, Items.field_151137_ax};
        for (int i = 0; i < 9; i++)
        {
            // Block entries get a stack of one and item entries a stack of two, so slot 0 gets two
            // of the first item and slot 4 one of its block.
            crafter.func_70299_a(i, recipe[i] instanceof Block ? new ItemStack((Block) recipe[i]) : new ItemStack((Item) recipe[i], 2));
        }
        world.func_147449_b(1, 64, 0, Blocks.field_150451_bX);
        tick(world, 8);
        System.out.println("Chest holds: " + contents(chest));
        System.out.println("Left in the grid: " + contents(crafter));
        System.out.println("Client heard: " + mc.field_71441_e.playedSounds);
        System.out.println("Client smoke particles: " + mc.field_71452_i.particles.size());

        world.func_147468_f(1, 64, 0);
        for (int i = 0; i < 9; i++)
        {
            // Only the centre slot, 4, keeps a stack (one item); the other eight are emptied.
            crafter.func_70299_a(i, i == 4 ? new ItemStack(Items.field_151137_ax) : null);
        }
        // Cleared so that the next print shows only the sounds from the second round.
        mc.field_71441_e.playedSounds.clear();
        world.func_147449_b(1, 64, 0, Blocks.field_150451_bX);
        tick(world, 8);
        System.out.println("Client heard: " + mc.field_71441_e.playedSounds);
        System.out.println("Grid after the failed pulse: " + contents(crafter));
    }

    private static void tick(World world, int ticks)
    {
        for (int i = 0; i < ticks; i++)
        {
            world.func_72835_b();
        }
    }

    /** The occupied slots, as "slot: stack". */
    private static String contents(IInventory inventory)
    {
        List<String> slots = new ArrayList<String>();
        for (int i = 0; i < inventory.func_70302_i_(); i++)
        {
            if (inventory.func_70301_a(i) != null)
            {
                slots.add(i + ": " + inventory.func_70301_a(i));
            }
        }
        // With no occupied slot the text is "nothing"; otherwise it is a list such as "[0: stack,
        // 4: stack]".
        return slots.isEmpty() ? "nothing" : slots.toString();
    }
}
