package com.zenrobex.bountifulbaubles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.zenrobex.bountifulbaubles.example.RunMod;
import net.minecraft.resources.ResourceLocation;

class ConfigTest {
    private static List<Config.LootEntry> table(String id) {
        return Config.lootConfig.get(ResourceLocation.parse(id));
    }

    private static void assertEntry(Config.LootEntry entry, String itemId, int weight, int min, int max) {
        assertEquals(ResourceLocation.parse(itemId), entry.itemId);
        assertEquals(weight, entry.weight);
        assertEquals(min, entry.minRolls);
        assertEquals(max, entry.maxRolls);
    }

    @Test
    void startWritesTheConfigFileWithDefaultsAndLoadsTheLootTables(@TempDir Path configFolder) throws Exception {
        RunMod.start(configFolder);

        String file = Files.readString(configFolder.resolve("bountifulbaubles-common.toml"));
        assertTrue(file.contains("#铁砧重铸设置\n\t[baubles.anvil_settings]"), file);
        assertTrue(file.contains("#重铸消耗经验值 [默认3级]\n\t\trecast_exp_cost = 3"), file);
        assertTrue(file.contains("[baubles.\"Loot Settings\"]"), file);
        assertEquals(6000, Config.getTotemCooldown());
        assertEquals(0.4, Config.getVampiricPercent());
        assertTrue(Config.isModifierEnabled());

        assertEquals(25, Config.lootConfig.size());
        List<Config.LootEntry> desertPyramid = table("minecraft:chests/desert_pyramid");
        assertEquals(9, desertPyramid.size());
        assertEntry(desertPyramid.get(0), "bountifulbaubles:potion_wormhole", 6, 1, 2);
        assertEntry(desertPyramid.get(8), "bountifulbaubles:endless_pearl", 1, 1, 2);
        assertFalse(Config.lootConfig.containsKey(ResourceLocation.parse("minecraft:chests/fossil_dinosaur")));
        assertFalse(Config.lootConfig.containsKey(ResourceLocation.parse("minecraft:chests/village/village_plains_house")));
    }
}
