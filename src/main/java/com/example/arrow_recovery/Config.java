/*
 * Declares the mod's single setting, the per-arrow drop chance on death, and builds the spec that
 * the main class registers. The value is limited to the range 0.0 to 1.0 and defaults to 0.5.
 */
package com.example.arrow_recovery;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    public static final ModConfigSpec SPEC;
    public static ModConfigSpec.DoubleValue returnChance;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        // push and pop put the value under a "general" section of the file.
        builder.comment("Arrow Recovery Configuration").push("general");
        returnChance = builder
                .comment("Chance for each stuck arrow to drop as an item when the entity dies.")
                .defineInRange("returnChance", 0.5, 0.0, 1.0);
        builder.pop();
        SPEC = builder.build();
    }
}
