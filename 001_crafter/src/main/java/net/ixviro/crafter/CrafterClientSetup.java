/*
 * Registers the client-side pieces of the crafter. During client setup it queues a binding from
 * the CRAFTER_3X3 menu type to a factory that builds a CrafterScreen. When particle providers are
 * registered, it binds WHITE_SMOKE to WhiteSmokeParticle.Factory.
 */
package net.ixviro.crafter;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.ixviro.crafter.registry.ModParticles;
import net.ixviro.crafter.registry.ModScreenHandlers;
import net.ixviro.crafter.screen.CrafterScreen;
import net.ixviro.crafter.screen.CrafterScreenHandler;

public class CrafterClientSetup {
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The binding runs through enqueueWork, the setup event's queued-work hook, and not
        // directly in the handler body.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(
                    ModScreenHandlers.CRAFTER_3X3.get(),
                    (handler, inventory, title) -> new CrafterScreen((CrafterScreenHandler) handler, inventory, title)
            );
        });
    }

    public static void onRegisterParticleProviders(RegisterParticleProvidersEvent event) {
        event.register(ModParticles.WHITE_SMOKE.get(), WhiteSmokeParticle.Factory::new);
    }
}
