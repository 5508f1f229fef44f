/*
 * Registers a redstone crafting block with Forge in two phases. preInit sets up the packet
 * handler, builds and registers the block and its TileEntityCrafter, then hands off to the sided
 * proxy. init registers that proxy as the GUI handler, adds the block's shaped recipe and calls
 * the proxy again. The recipe reads blockCrafter, so preInit must already have assigned it.
 */
package net.ixviro.crafter;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.ixviro.crafter.block.BlockCrafter;
import net.ixviro.crafter.network.PacketHandler;
import net.ixviro.crafter.tileentity.TileEntityCrafter;

@Mod(modid = CrafterMod.MODID, name = "Crafter Backport", version = CrafterMod.VERSION)
public class CrafterMod
{
    public static final String MODID = "crafter";
    public static final String VERSION = "1.0.0";

    @Mod.Instance(MODID)
    public static CrafterMod instance;

    @SidedProxy(clientSide = "net.ixviro.crafter.ClientProxy", serverSide = "net.ixviro.crafter.CommonProxy")
    public static CommonProxy proxy;

    public static Block blockCrafter;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        PacketHandler.init();

        blockCrafter = new BlockCrafter().func_149663_c("crafter").func_149647_a(CreativeTabs.field_78028_d);
        GameRegistry.registerBlock(blockCrafter, "crafter");
        // The string is the id under which TileEntityCrafter is registered, so renaming it changes
        // that id.
        GameRegistry.registerTileEntity(TileEntityCrafter.class, "TileEntityCrafter");

        proxy.preInit();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        NetworkRegistry.INSTANCE.registerGuiHandler(this, proxy);

        // Shaped 3x3 pattern: a top row of three '#', '#' on both sides of 'C', and 'D' between
        // two 'R' on the bottom row.
        GameRegistry.addRecipe(new ItemStack(blockCrafter), "###", "#C#", "RDR",
                '#', Items.field_151042_j,
                'C', Blocks.field_150462_ai,
                'R', Items.field_151137_ax,
                'D', Blocks.field_150409_cd);

        proxy.init();
    }
}
