// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;
    public Player(Level level, String name) { super(EntityType.PLAYER, level); this.name = name; }
    public Component getName() { return Component.literal(name); }
}
