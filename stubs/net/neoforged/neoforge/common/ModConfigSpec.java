package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.core.CommentedConfig;

/**
 * Stand-in for NeoForge's ModConfigSpec, which the host would supply: the values that a mod
 * defines, at the section paths that push and pop give, read from the config as last loaded.
 */
public class ModConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private final Map<List<String>, String> comments = new LinkedHashMap<>();
    private CommentedConfig config;

    private ModConfigSpec() {
    }

    /**
     * Takes the config as read from its file. A value that is missing, of the wrong type or out of
     * its range is set back to its default, and every section and value gets its comment.
     * Returns whether any value was set back, so that the file needs saving.
     */
    public boolean correct(CommentedConfig config) {
        boolean corrected = false;
        // NeoForge also removes keys that the spec does not define. This stub leaves unknown keys
        // in the file.
        for (ConfigValue<?> value : values) {
            corrected |= value.correct(config);
        }
        comments.forEach(config::setComment);
        this.config = config;
        return corrected;
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> currentPath = new ArrayList<>();
        private String comment;

        /** Sets the comment of the next section or value. */
        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String name) {
            // NeoForge splits a dotted name into nested sections, but this stub adds it as a
            // single name.
            currentPath.add(name);
            takeComment(currentPath);
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(new ConfigValue<>(spec, path(name), defaultValue, null, null));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(spec, path(name), defaultValue));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(spec, path(name), defaultValue, min, max));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(spec, path(name), defaultValue, min, max));
        }

        public ModConfigSpec build() {
            return spec;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            spec.values.add(value);
            return value;
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(name);
            takeComment(path);
            return path;
        }

        private void takeComment(List<String> path) {
            if (comment != null) {
                spec.comments.put(List.copyOf(path), comment);
                comment = null;
            }
        }
    }

    public static class ConfigValue<T> {
        private final ModConfigSpec spec;
        private final List<String> path;
        private final T defaultValue;
        private final Number min;
        private final Number max;

        ConfigValue(ModConfigSpec spec, List<String> path, T defaultValue, Number min, Number max) {
            this.spec = spec;
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        /** Reads the value from the config as last loaded, on every call. */
        public T get() {
            if (spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + String.join(".", path));
            }
            return spec.config.get(path);
        }

        private boolean correct(CommentedConfig config) {
            Object value = config.get(path);
            boolean valid = defaultValue.getClass().isInstance(value)
                    && (min == null || (((Number) value).doubleValue() >= min.doubleValue()
                    && ((Number) value).doubleValue() <= max.doubleValue()));
            if (!valid) {
                config.set(path, defaultValue);
            }
            return !valid;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ModConfigSpec spec, List<String> path, boolean defaultValue) {
            super(spec, path, defaultValue, null, null);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(ModConfigSpec spec, List<String> path, int defaultValue, int min, int max) {
            super(spec, path, defaultValue, min, max);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(ModConfigSpec spec, List<String> path, double defaultValue, double min, double max) {
            super(spec, path, defaultValue, min, max);
        }
    }
}
