// Stand-in for Forge's config spec type.
package net.minecraftforge.fml.config;

import java.nio.file.Path;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    /** Reads the file, puts back missing or wrong values and comments, and writes it. */
    void load(Path file);
}
