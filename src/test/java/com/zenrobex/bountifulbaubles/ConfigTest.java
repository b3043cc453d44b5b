/*
 * JUnit tests that start the mod through RunMod.start in a temporary folder and check the written
 * TOML file and Config. One test reads the defaults from a fresh folder. One edits the file and
 * calls reloadConfigs. One writes a file by hand to see how malformed loot strings are handled.
 * Config's fields are static, so each test reads whatever its own start or reload last loaded.
 */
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
import net.neoforged.fml.ModContainer;

class ConfigTest {
    /**
     * Map.get gives null for a table that is not in the map, so absence is checked with
     * containsKey instead.
     */
    private static List<Config.LootEntry> table(String id) {
        return Config.lootConfig.get(ResourceLocation.parse(id));
    }

    /** Sets one key of the config file to the given TOML value, as a user editing it would. */
    private static void edit(Path file, String key, String value) throws Exception {
        String text = Files.readString(file);
        // (?m) makes ^ and $ match at each line, so only the first line starting with the key
        // changes, keeping its indentation and " = ". For example "\t\trecast_exp_cost = 3"
        // becomes "\t\trecast_exp_cost = 10". The value is used as a replacement string, so a $ or
        // backslash in it would be treated specially.
        String edited = text.replaceFirst("(?m)^(\\s*" + key + " = ).*$", "$1" + value);
        // Fails, naming the key, when the key is not in the file or the new value equals the old
        // one.
        assertFalse(edited.equals(text), key);
        Files.writeString(file, edited);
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
        // Comments are written on the line above their section or value, indented one tab for a
        // section and two tabs for a value.
        assertTrue(file.contains("#铁砧重铸设置\n\t[baubles.anvil_settings]"), file);
        assertTrue(file.contains("#重铸消耗经验值 [默认3级]\n\t\trecast_exp_cost = 3"), file);
        // A section name containing a space must be quoted in TOML.
        assertTrue(file.contains("[baubles.\"Loot Settings\"]"), file);
        assertEquals(6000, Config.getTotemCooldown());
        assertEquals(0.4, Config.getVampiricPercent());
        assertTrue(Config.isModifierEnabled());

        // 25 tables come from the defaults. A table whose default gives no entry, such as the two
        // checked below, is left out of the map.
        assertEquals(25, Config.lootConfig.size());
        List<Config.LootEntry> desertPyramid = table("minecraft:chests/desert_pyramid");
        assertEquals(9, desertPyramid.size());
        // Entries keep the order of the loot string, so indexes 0 and 8 are the first and last of
        // its nine entries.
        assertEntry(desertPyramid.get(0), "bountifulbaubles:potion_wormhole", 6, 1, 2);
        assertEntry(desertPyramid.get(8), "bountifulbaubles:endless_pearl", 1, 1, 2);
        assertFalse(Config.lootConfig.containsKey(ResourceLocation.parse("minecraft:chests/fossil_dinosaur")));
        assertFalse(Config.lootConfig.containsKey(ResourceLocation.parse("minecraft:chests/village/village_plains_house")));
    }

    @Test
    void reloadingTheEditedFileUpdatesSettingsAndLootTables(@TempDir Path configFolder) throws Exception {
        ModContainer container = RunMod.start(configFolder);
        Path file = configFolder.resolve("bountifulbaubles-common.toml");
        edit(file, "recast_exp_cost", "10");
        edit(file, "desertPyramidLoot", "\"bountifulbaubles:magic_mirror,4,2,3;bountifulbaubles:balloon,1,1,1\"");
        // An empty string removes the table from the map rather than leaving an empty list.
        edit(file, "jungleTempleLoot", "\"\"");
        // A table that is absent by default appears once its string has a good entry.
        edit(file, "fossilDinosaurLoot", "\"bountifulbaubles:auto_torch,5,1,4\"");

        // Re-reads the edited file and posts Reloading, which rebuilds lootConfig from the new
        // strings.
        container.reloadConfigs();

        assertEquals(10, Config.getAnvilRecastExpCost());
        List<Config.LootEntry> desertPyramid = table("minecraft:chests/desert_pyramid");
        assertEquals(2, desertPyramid.size());
        assertEntry(desertPyramid.get(0), "bountifulbaubles:magic_mirror", 4, 2, 3);
        assertEntry(desertPyramid.get(1), "bountifulbaubles:balloon", 1, 1, 1);
        assertFalse(Config.lootConfig.containsKey(ResourceLocation.parse("minecraft:chests/jungle_temple")));
        assertEntry(table("minecraft:chests/fossil_dinosaur").get(0), "bountifulbaubles:auto_torch", 5, 1, 4);
    }

    @Test
    void lootStringsSkipBadEntriesAndDropTablesWithNoGoodEntry(@TempDir Path configFolder) throws Exception {
        // Only the loot section is written. When the file is read, every other value is missing,
        // so it is set to its default and the file is saved. The three strings written here are
        // kept.
        Files.writeString(configFolder.resolve("bountifulbaubles-common.toml"), String.join("\n",
                "[baubles.\"Loot Settings\"]",
                // spaces around separators and a trailing ";" still parse
                "desertPyramidLoot = \" bountifulbaubles:magic_mirror , 2 , 1 , 3 ;bountifulbaubles:balloon,3,1,1;\"",
                // three fields, a bad item id, a bad number, an empty entry and five fields around one good entry
                "jungleTempleLoot = \"bountifulbaubles:a,1,1;bountifulbaubles:curious_ring,3,1,2;Bad:Item,1,1,2;"
                        + "bountifulbaubles:b,x,1,2;;bountifulbaubles:c,1,1,2,5\"",
                // every entry bad
                "abandonedMineshaftLoot = \"Bad:Item,1,1,2;nope\"", ""));

        RunMod.start(configFolder);

        List<Config.LootEntry> desertPyramid = table("minecraft:chests/desert_pyramid");
        // Spaces around fields are trimmed and the empty part after the last ";" is skipped. For
        // example, " bountifulbaubles:magic_mirror , 2 , 1 , 3 " gives weight 2, min 1, max 3.
        assertEquals(2, desertPyramid.size());
        assertEntry(desertPyramid.get(0), "bountifulbaubles:magic_mirror", 2, 1, 3);
        assertEntry(desertPyramid.get(1), "bountifulbaubles:balloon", 3, 1, 1);
        List<Config.LootEntry> jungleTemple = table("minecraft:chests/jungle_temple");
        // Of the six entries, only curious_ring is kept. The others fail for having three or five
        // fields, an uppercase id that ResourceLocation rejects, the number "x", or being empty.
        assertEquals(1, jungleTemple.size());
        assertEntry(jungleTemple.get(0), "bountifulbaubles:curious_ring", 3, 1, 2);
        // When every entry fails, the table is dropped instead of being kept empty.
        assertFalse(Config.lootConfig.containsKey(ResourceLocation.parse("minecraft:chests/abandoned_mineshaft")));
    }
}
