package net.neoforged.fml;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Stand-in for NeoForge's ModContainer, which the host would supply: one loaded mod, with its id,
 * its event bus and the configs that it registers, which it loads as the loader would.
 */
public class ModContainer {
    private final String modId;
    private final IEventBus eventBus;
    private final List<ModConfig> configs = new ArrayList<>();

    public ModContainer(String modId, IEventBus eventBus) {
        this.modId = modId;
        this.eventBus = eventBus;
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        configs.add(new ModConfig(type, spec, modId));
    }

    /** Loads each registered config from the folder, then posts ModConfigEvent.Loading. */
    public void loadConfigs(Path configFolder) throws IOException {
        for (ModConfig config : configs) {
            config.load(configFolder);
            // Unlike NeoForge's event, this one carries no config, so a listener cannot tell which
            // file was loaded.
            eventBus.post(new ModConfigEvent.Loading());
        }
    }

    /** Re-reads each config from its file, as the loader does when the file changes, then posts ModConfigEvent.Reloading. */
    public void reloadConfigs() {
        for (ModConfig config : configs) {
            config.reload();
            eventBus.post(new ModConfigEvent.Reloading());
        }
    }
}
