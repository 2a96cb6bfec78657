// Forge stand-in: the values live in a TOML file with their comments, through night-config.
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
        file = CommentedFileConfig.builder(path, TomlFormat.instance()).preserveInsertionOrder().sync().build();
        if (Files.exists(path)) {
            file.load();
        }
        for (ConfigValue<?> value : values) {
            file.set(value.path, ((Enum<?>) value.get()).name());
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

    /** Only enum values are defined, so values are kept in the file by constant name. */
    public static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final String comment;
        private final T defaultValue;
        private ForgeConfigSpec spec;

        ConfigValue(String path, String comment, T defaultValue) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
        }

        @Override
        public T get() {
            // Before load the file is null, so this throws NullPointerException where Forge fails
            // a state check. The file is also read on every call rather than through a cached
            // value as in Forge.
            Object name = spec.file.get(path);
            for (Object constant : ((Enum<?>) defaultValue).getDeclaringClass().getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(name)) {
                    return (T) constant;
                }
            }
            return defaultValue;
        }

        public void set(T value) {
            spec.file.set(path, ((Enum<?>) value).name());
        }

        public void save() {
            spec.file.save();
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(String path, String comment, T defaultValue) {
            super(path, comment, defaultValue);
        }
    }
}
