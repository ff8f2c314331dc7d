// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
    public static final EntityType<LivingEntity> ZOMBIE = new EntityType<>("zombie", 1.95f), PLAYER = new EntityType<>("player", 1.8f);
    public static final EntityType<Entity> ARROW = new EntityType<>("arrow", 0.5f), ITEM = new EntityType<>("item", 0.25f);
    private final String name;
    final float height;
    private EntityType(String name, float height) { this.name = name; this.height = height; }
    public String toShortString() { return name; }
}
