// Forge stand-in.
package net.minecraftforge.fml.config;

import java.nio.file.Path;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    /**
     * Forge's interface has no load method; its specs get their data through acceptConfig instead.
     */
    void load(Path file);
}
