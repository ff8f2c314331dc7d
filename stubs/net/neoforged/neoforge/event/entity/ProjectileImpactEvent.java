// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.Event;

/**
 * Not cancellable, unlike NeoForge's.
 */
public class ProjectileImpactEvent extends Event {
    private final Entity projectile;
    private final HitResult ray;
    public ProjectileImpactEvent(Entity projectile, HitResult ray) { this.projectile = projectile; this.ray = ray; }
    public Entity getEntity() { return projectile; }
    public HitResult getRayTraceResult() { return ray; }
}
