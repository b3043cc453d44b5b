/*
 * Starts the mod outside a game the way the loader would, then prints its settings and loot
 * tables. start builds a new event bus and container and constructs BountifulBaublesMod, which
 * registers its config and listeners. Only then does it load configs, so the Loading event reaches
 * those listeners. main prints every static no-argument get/is method of Config by reflection,
 * then each loot table sorted by id with its entries.
 */
package com.zenrobex.bountifulbaubles.example;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;

import com.zenrobex.bountifulbaubles.BountifulBaublesMod;
import com.zenrobex.bountifulbaubles.Config;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

/**
 * Plays the loader's part: builds the mod's event bus and container, constructs the @Mod class as
 * NeoForge does, and loads its configs from the folder given as the argument (default run/config).
 */
public final class RunMod {
    private RunMod() {
    }

    public static ModContainer start(Path configFolder) throws Exception {
        IEventBus modEventBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(BountifulBaublesMod.class.getAnnotation(Mod.class).value(), modEventBus);
        new BountifulBaublesMod(modEventBus, container);
        // Must come after the constructor: before it, no config is registered and no listener
        // would rebuild the loot tables.
        container.loadConfigs(configFolder);
        return container;
    }

    public static void main(String[] args) throws Exception {
        start(Path.of(args.length > 0 ? args[0] : "run/config"));
        Method[] getters = Config.class.getMethods();
        // getMethods returns methods in no fixed order, so sorting by name keeps the printed
        // output stable between runs.
        Arrays.sort(getters, Comparator.comparing(Method::getName));
        for (Method getter : getters) {
            if (Modifier.isStatic(getter.getModifiers()) && getter.getParameterCount() == 0
                    && getter.getName().matches("(get|is).+")) {
                System.out.println(getter.getName() + " = " + getter.invoke(null));
            }
        }
        System.out.println("Loot tables: " + Config.lootConfig.size());
        Config.lootConfig.entrySet().stream().sorted(Comparator.comparing(e -> e.getKey().toString())).forEach(table -> {
            System.out.println(table.getKey());
            table.getValue().forEach(entry -> System.out.println("  " + entry.itemId + " weight=" + entry.weight
                    + " min=" + entry.minRolls + " max=" + entry.maxRolls));
        });
    }
}
