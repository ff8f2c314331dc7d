// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * playSound only records a line; Minecraft sends the sound to nearby players.
 */
public class Level {
    public final boolean isClientSide;
    public final RandomSource random = new RandomSource();
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(String.format("%s %s at %.1f %.1f %.1f, volume %.1f pitch %.2f", sound.location(), source, x, y, z, volume, pitch));
    }
}
