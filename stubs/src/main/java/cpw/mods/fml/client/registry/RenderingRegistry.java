// Stand-in for FML's cpw.mods.fml.client.registry.RenderingRegistry (Minecraft 1.7.10 host, served by no registry).
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;

public class RenderingRegistry
{
    private static final RenderingRegistry INSTANCE = new RenderingRegistry();

    /** The host's own render types end below this. */
    private int nextRenderId = 42;
    private final Map<Integer, ISimpleBlockRenderingHandler> blockRenderers = new HashMap<Integer, ISimpleBlockRenderingHandler>();

    public static RenderingRegistry instance()
    {
        return INSTANCE;
    }

    public static int getNextAvailableRenderId()
    {
        return INSTANCE.nextRenderId++;
    }

    public static void registerBlockHandler(ISimpleBlockRenderingHandler handler)
    {
        INSTANCE.blockRenderers.put(handler.getRenderId(), handler);
    }

    public boolean renderWorldBlock(RenderBlocks renderer, IBlockAccess world, int x, int y, int z, Block block, int modelId)
    {
        ISimpleBlockRenderingHandler handler = blockRenderers.get(modelId);
        return handler != null && handler.renderWorldBlock(world, x, y, z, block, modelId, renderer);
    }

    public void renderInventoryBlock(RenderBlocks renderer, Block block, int metadata, int modelId)
    {
        ISimpleBlockRenderingHandler handler = blockRenderers.get(modelId);
        if (handler != null)
        {
            handler.renderInventoryBlock(block, metadata, modelId, renderer);
        }
    }
}
