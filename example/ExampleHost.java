// Example host: plays the game's part around the mod (see README).
import com.example.arrow_recovery.*;
import com.example.arrow_recovery.client.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.entity.player.*;

import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;

/**
 * Drives the mod outside the game and prints the results: arrows hit a zombie on a server level,
 * the zombie dies, and the recorded sounds are listed. Each item entity is then printed and picked
 * up by a server player, and sixty client ticks render the HUD. Every step posts to the shared
 * NeoForge.EVENT_BUS, so ModLoader.load must run first.
 */
public class ExampleHost {
    public static void main(String[] args) throws Exception {
        // Path.of("") makes the working directory the game directory, so the config is looked up
        // in a config folder beneath it.
        ModLoader.load(ArrowRecovery.class, Path.of(""), ClientEventHandler.class, ClientEventHandler.GameBusHandler.class);
        Level level = new Level(false);
        LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, level);
        zombie.setPos(10, 64, -5);
        // The empty pickup stack is an arrow that carries no item; the tests expect it to be
        // recorded as a plain arrow.
        for (ItemStack pickup : List.of(new ItemStack(Items.ARROW), new ItemStack(Items.SPECTRAL_ARROW), ItemStack.EMPTY))
            EVENT_BUS.post(new ProjectileImpactEvent(new AbstractArrow(level, pickup), new EntityHitResult(zombie)));
        EVENT_BUS.post(new ProjectileImpactEvent(new AbstractArrow(level, new ItemStack(Items.ARROW)), new BlockHitResult()));
        EVENT_BUS.post(new LivingDeathEvent(zombie));
        level.sounds.forEach(s -> System.out.println("sound: " + s));
        Minecraft.getInstance().player = new Player(new Level(true), "Steve");
        level.addFreshEntity(new ItemEntity(level, 10, 64, -5, new ItemStack(Items.ARROW)));
        for (Entity e : level.entities) {
            // The cast assumes only item entities are ever added to this level; the zombie itself
            // never was.
            ItemEntity item = (ItemEntity) e;
            Vec3 m = item.getDeltaMovement();
            System.out.printf("%s at %.3f %.3f %.3f moving %.3f %.3f %.3f, recovered %s; Steve picks it up%n",
                    item.getItem(), item.getX(), item.getY(), item.getZ(), m.x(), m.y(), m.z(), item.hasData(ModAttachments.RECOVERED_ARROW));
            // The one-item copy must be taken before shrink changes the stack it copies.
            ItemStack taken = item.getItem().copyWithCount(1);
            item.getItem().shrink(1);
            EVENT_BUS.post(new ItemEntityPickupEvent.Post(new ServerPlayer(level, "Steve"), item, taken));
        }
        String last = "";
        // The 50 ms sleep after each tick paces the loop at 20 ticks a second, so changes to the
        // HUD that depend on time can show.
        for (int tick = 1; tick <= 60; tick++, Thread.sleep(50)) {
            EVENT_BUS.post(new ClientTickEvent.Post());
            List<String> frame = new ArrayList<>();
            Minecraft.getInstance().gui.render(new GuiGraphics(320, frame::add), DeltaTracker.ONE);
            String drawn = frame.isEmpty() ? "nothing drawn" : String.join("; ", frame);
            if (!drawn.equals(last)) System.out.println("tick " + tick + ": " + drawn);
            last = drawn;
        }
    }
}
