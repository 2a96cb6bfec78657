// Forge stand-in.
package net.minecraftforge.fml.javafmlmod;

import java.nio.file.Path;
import java.util.Locale;

import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class FMLJavaModLoadingContext {
    private final String modId;
    private final Path configDir;

    public FMLJavaModLoadingContext(String modId, Path configDir) {
        this.modId = modId;
        this.configDir = configDir;
    }

    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
        // The config is loaded at once here; Forge loads registered configs later, during mod
        // loading.
        spec.load(configDir.resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
    }
}
