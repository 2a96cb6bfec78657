// Stand-in for Forge's config spec: values kept in a TOML file with their comments, through night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraftforge.fml.config.IConfigSpec;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig file;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(value -> value.spec = this);
    }

    @Override
    public void load(Path path) {
        try {
            Files.createDirectories(path.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        file = CommentedFileConfig.of(path, TomlFormat.instance());
        if (Files.exists(path)) {
            file.load();
        }
        for (ConfigValue<?> value : values) {
            if (value.read(file.get(value.path)) == null) {
                value.reset();
            }
            file.setComment(value.path, value.comment);
        }
        file.save();
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder comment(String... comment) {
            return comment(String.join("\n", comment));
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            EnumValue<V> value = new EnumValue<>(path, comment, defaultValue);
            values.add(value);
            comment = "";
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final String comment;
        protected final T defaultValue;
        private ForgeConfigSpec spec;

        ConfigValue(String path, String comment, T defaultValue) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
        }

        @Override
        public T get() {
            T value = read(spec.file.get(path));
            return value == null ? defaultValue : value;
        }

        public void set(T value) {
            spec.file.set(path, write(value));
        }

        public void save() {
            spec.file.save();
        }

        void reset() {
            set(defaultValue);
        }

        /** The value a raw file entry stands for, or null when it stands for none. */
        @SuppressWarnings("unchecked")
        T read(Object raw) {
            return (T) raw;
        }

        Object write(T value) {
            return value;
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(String path, String comment, T defaultValue) {
            super(path, comment, defaultValue);
        }

        @Override
        T read(Object raw) {
            for (T constant : defaultValue.getDeclaringClass().getEnumConstants()) {
                if (constant.name().equals(raw)) {
                    return constant;
                }
            }
            return null;
        }

        @Override
        Object write(T value) {
            return value.name();
        }
    }
}
