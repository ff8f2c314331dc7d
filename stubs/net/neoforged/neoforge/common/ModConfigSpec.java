// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import java.nio.file.Path;
import java.util.function.Supplier;

/**
 * get reads the parsed data on every call, and before load it fails with NullPointerException
 * where NeoForge throws IllegalStateException; comment() is dropped.
 */
public class ModConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private Config data;

    public void load(Path file) {
        data = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
        spec.correct(data);
    }

    public static class Builder {
        private final ModConfigSpec built = new ModConfigSpec();
        private String path = "";
        public Builder comment(String comment) { return this; }
        public Builder push(String name) { path += name + "."; return this; }
        public Builder pop() { path = path.substring(0, path.lastIndexOf('.', path.length() - 2) + 1); return this; }
        public ModConfigSpec build() { return built; }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            built.spec.defineInRange(path + name, defaultValue, min, max);
            return new DoubleValue(built, path + name);
        }
    }

    public record DoubleValue(ModConfigSpec spec, String path) implements Supplier<Double> {
        public Double get() { return spec.data.<Number>get(path).doubleValue(); }
    }
}
