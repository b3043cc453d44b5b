package net.neoforged.fml.event.config;

import net.neoforged.bus.api.Event;

/**
 * Stand-in for NeoForge's config events, which the host would supply: posted on the mod's bus
 * after one of its configs is loaded or reloaded from its file.
 */
public abstract class ModConfigEvent extends Event {
    public static class Loading extends ModConfigEvent {
    }

    public static class Reloading extends ModConfigEvent {
    }
}
