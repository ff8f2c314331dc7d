// Stand-in for NeoForge 21.1.
package net.neoforged.fml;

import java.nio.file.Path;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Loads at once; NeoForge loads configs later.
 */
public class ModContainer {
    private final Path gameDir;
    public ModContainer(Path gameDir) { this.gameDir = gameDir; }
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) { spec.load(gameDir.resolve("config").resolve(fileName)); }
}
