/*
 * Entry class that the loader constructs with the mod's bus and container. It registers the COMMON
 * config spec and rebuilds Config's loot tables on the first Loading event and on each Reloading
 * event, so lootConfig follows the file after every edit.
 */
package com.zenrobex.bountifulbaubles;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;

@Mod(BountifulBaublesMod.MODID)
public class BountifulBaublesMod {
    public static final String MODID = "bountifulbaubles";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public BountifulBaublesMod(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.COMMON_SPEC);
        modEventBus.addListener(ModConfigEvent.Loading.class, event -> Config.loadLootConfig());
        modEventBus.addListener(ModConfigEvent.Reloading.class, event -> Config.loadLootConfig());
    }
}
