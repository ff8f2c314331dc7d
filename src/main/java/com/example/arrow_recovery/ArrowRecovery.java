/*
 * Sets the mod up when the mod loader constructs it: it registers the common config file, hooks
 * the attachment register onto the mod event bus so the attachment types exist before the handlers
 * use them, and puts the game event handler on the game bus.
 */
package com.example.arrow_recovery;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

@Mod(ArrowRecovery.MODID)
public class ArrowRecovery {
    public static final String MODID = "arrowrecovery";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ArrowRecovery(IEventBus modEventBus, ModContainer modContainer) {
        LOGGER.info("[ArrowRecovery] Initializing...");

        // The values are read through Config.returnChance, which the death handler reads each time
        // an entity dies.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC, "arrowrecovery-common.toml");
        
        ModAttachments.ATTACHMENT_TYPES.register(modEventBus);
        NeoForge.EVENT_BUS.register(new ArrowRecoveryEventHandler());

        LOGGER.info("[ArrowRecovery] Initialized successfully.");
    }
}
