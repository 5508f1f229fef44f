package net.ixviro.crafter;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.ixviro.crafter.tileentity.TileEntityCrafter;

/**
 * A server world with a single-player client connected to it, its player standing at (0.5, 64,
 * 2.5) and looking north, at the crafter that {@link #placeCrafter} puts at (0, 64, 0).
 */
public class TestWorld {
    /** The crafter's own recipe, slot by slot. */
    public static final Object[] CRAFTER_RECIPE = {
        Items.field_151042_j, Items.field_151042_j, Items.field_151042_j,
        Items.field_151042_j, Blocks.field_150462_ai, Items.field_151042_j,
        Items.field_151137_ax, Blocks.field_150409_cd, Items.field_151137_ax};

    public final World world = new World();
    public final WorldClient client = new WorldClient();
    public final EntityPlayerMP player = new EntityPlayerMP(world);
    public final Minecraft mc = Minecraft.func_71410_x();

    /** Starts the mod as FML would, once for each test class's JVM. */
    public static void start(Side side) throws Exception {
        Loader.loadMod(CrafterMod.class, side);
    }

    public TestWorld() {
        mc.field_71441_e = client;
        mc.field_71439_g = new EntityClientPlayerMP(client);
        mc.field_71452_i = new EffectRenderer();
        mc.integratedServerPlayer = player;
        player.field_70165_t = 0.5;
        player.field_70163_u = 64;
        player.field_70161_v = 2.5;
        player.field_70177_z = 180;
        world.func_72838_d(player);
    }

    /** Sets the block, then calls func_149689_a as the host does for the placing player. */
    public TileEntityCrafter placeCrafter() {
        world.func_147449_b(0, 64, 0, CrafterMod.blockCrafter);
        CrafterMod.blockCrafter.func_149689_a(world, 0, 64, 0, player, new ItemStack(CrafterMod.blockCrafter));
        return (TileEntityCrafter) world.func_147438_o(0, 64, 0);
    }

    /** One of each Item or Block into the grid, from slot 0; null leaves a slot as it is. */
    public static void fill(TileEntityCrafter crafter, Object... items) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) crafter.func_70299_a(i, stack(items[i], 1));
        }
    }

    public static ItemStack stack(Object item, int size) {
        if (item == null) return null;
        return item instanceof Block ? new ItemStack((Block) item, size) : new ItemStack((Item) item, size);
    }

    public void power(boolean on) {
        if (on) world.func_147449_b(-1, 64, 0, Blocks.field_150451_bX);
        else world.func_147468_f(-1, 64, 0);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) world.func_72835_b();
    }

    public List<EntityItem> droppedItems() {
        List<EntityItem> items = new ArrayList<EntityItem>();
        for (Object entity : world.field_72996_f) {
            if (entity instanceof EntityItem) items.add((EntityItem) entity);
        }
        return items;
    }

    public static void assertStack(String expected, ItemStack actual) {
        assertEquals(expected, String.valueOf(actual));
    }
}
