package net.neoforged.fml.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Stand-in for NeoForge's ModConfig, which the host would supply: one config of a mod, kept in
 * the TOML file "modid-type.toml" of the config folder.
 */
public class ModConfig {
    public enum Type {
        COMMON
    }

    private final ModConfigSpec spec;
    private final String fileName;
    private CommentedFileConfig file;

    public ModConfig(Type type, ModConfigSpec spec, String modId) {
        this.spec = spec;
        this.fileName = modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    /** Reads the file from the folder; a missing file is written with every default and comment. */
    public void load(Path configFolder) throws IOException {
        Files.createDirectories(configFolder);
        // Nothing watches this file, unlike in NeoForge, which reloads a changed config by itself.
        file = CommentedFileConfig.builder(configFolder.resolve(fileName), TomlFormat.instance())
                .sync().preserveInsertionOrder().build();
        reload();
    }

    /** Re-reads the file; a missing, mistyped or out-of-range value goes back to its default and the file is saved. */
    public void reload() {
        file.load();
        if (spec.correct(file)) {
            file.save();
        }
    }
}
