/*
 * Checks the mod end to end through the shared NeoForge.EVENT_BUS: arrow hits record stuck arrows,
 * death drops each one once as a marked item with one sound, and a server player's pickup or a
 * client payload shows a HUD panel, which is read back as text from rendered frames. The mod loads
 * once from a temp game directory, and reset rewrites the config to chance 1.0 before each test.
 * The Minecraft singleton and its sound list outlive tests, so sound checks compare against a
 * saved count.
 */
package com.example.arrow_recovery;

import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.*;

import com.example.arrow_recovery.client.*;
import com.example.arrow_recovery.network.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.fml.*;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.network.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

class ArrowRecoveryTest {
    @TempDir static Path game;
    static double loadedChance;
    final Level server = new Level(false);
    final ServerPlayer steve = new ServerPlayer(server, "Steve");
    final Minecraft mc = Minecraft.getInstance();
    final List<?> sounds = mc.getSoundManager().played;
    final ItemStack arrow = new ItemStack(Items.ARROW);

    @BeforeAll
    static void load() throws Exception {
        chance("1.0");
        ModLoader.load(ArrowRecovery.class, game, ClientEventHandler.class, ClientEventHandler.GameBusHandler.class);
        loadedChance = Config.returnChance.get();
    }

    @BeforeEach
    void reset() throws Exception {
        chance("1.0");
        mc.player = new Player(new Level(true), "Steve");
    }

    static void chance(String value) throws Exception {
        Path file = Files.createDirectories(game.resolve("config")).resolve("arrowrecovery-common.toml");
        Files.writeString(file, "[general]\nreturnChance = " + value);
        // Writing the file first guarantees it exists, so Files.delete, which throws on a missing
        // file, cannot fail; the config then reads as absent.
        if (value == null) Files.delete(file);
        // Before the mod's first load, loadedChance is still 0, so the mod reads the file itself;
        // after that, each call reloads the spec directly.
        if (loadedChance > 0) new ModContainer(game).registerConfig(ModConfig.Type.COMMON, Config.SPEC, "arrowrecovery-common.toml");
    }

    LivingEntity hit(Level level, Entity target, ItemStack... pickups) {
        LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, level);
        zombie.setPos(3, 64, 7);
        for (ItemStack p : pickups) EVENT_BUS.post(new ProjectileImpactEvent(new AbstractArrow(level, p), new EntityHitResult(target == null ? zombie : target)));
        return zombie;
    }

    List<ItemEntity> die(LivingEntity entity) {
        EVENT_BUS.post(new LivingDeathEvent(entity));
        return server.entities.stream().map(ItemEntity.class::cast).toList();
    }

    String frame(int waitMs) throws Exception {
        Thread.sleep(waitMs);
        List<String> lines = new ArrayList<>();
        mc.gui.render(new GuiGraphics(320, lines::add), DeltaTracker.ONE);
        return String.join("; ", lines);
    }

    String holdRunsOut(int fadeOutMs) throws Exception {
        frame(160);
        // Posts 40 client ticks between frames; tests call holdRunsOut(510) first so that a panel
        // left by an earlier test no longer draws.
        for (int i = 0; i < 40; i++) EVENT_BUS.post(new ClientTickEvent.Post());
        return frame(0) + frame(fadeOutMs);
    }

    @Test
    void startReadsConfigAndOutOfRangeOrMissingKeepsDefault() throws Exception {
        assertEquals(1.0, loadedChance);
        chance("7.0");
        // 7.0 is outside the allowed range and a missing file gives no value; the test expects the
        // default 0.5 for both.
        assertEquals(0.5, Config.returnChance.get());
        chance(null);
        assertEquals(0.5, Config.returnChance.get());
    }

    @Test
    void arrowHitRecordsOneItemCopyOrPlainArrow() {
        LivingEntity zombie = hit(server, null, new ItemStack(Items.SPECTRAL_ARROW, 3), ItemStack.EMPTY);
        // A stack of three spectral arrows is recorded as one, and the empty pickup stack as one
        // plain arrow, in hit order.
        assertEquals("[1 minecraft:spectral_arrow, 1 minecraft:arrow]", zombie.getData(ModAttachments.STUCK_ARROWS).toString());
    }

    @Test
    void blockHitNonLivingTargetClientSideAndUnpickableArrowRecordNothing() {
        AbstractArrow shot = new AbstractArrow(server, arrow);
        EVENT_BUS.post(new ProjectileImpactEvent(shot, new BlockHitResult()));
        LivingEntity zombie = hit(server, shot, arrow);
        shot.pickup = AbstractArrow.Pickup.DISALLOWED;
        EVENT_BUS.post(new ProjectileImpactEvent(shot, new EntityHitResult(zombie)));
        // Holds only if the block hit, the hit on a non-living arrow, the unpickable arrow and the
        // client-side hit all left no data.
        assertFalse(zombie.hasData(ModAttachments.STUCK_ARROWS) || shot.hasData(ModAttachments.STUCK_ARROWS) || hit(new Level(true), null, arrow).hasData(ModAttachments.STUCK_ARROWS));
    }

    @Test
    void deathDropsEachStuckArrowOnceWithOneSound() {
        LivingEntity zombie = hit(server, null, arrow, new ItemStack(Items.SPECTRAL_ARROW), ItemStack.EMPTY);
        for (ItemEntity drop : die(zombie)) {
            Vec3 m = drop.getDeltaMovement();
            // 64.975 is the zombie's y of 64 plus half the 1.95 height that EntityType gives
            // ZOMBIE.
            assertTrue(drop.getItem().getCount() == 1 && Math.abs(drop.getY() - 64.975) < 1e-6 && drop.getData(ModAttachments.RECOVERED_ARROW));
            assertTrue(Math.abs(m.x()) <= 0.075 && Math.abs(m.z()) <= 0.075 && m.y() >= 0.08 && m.y() <= 0.2);
        }
        // The second death adds nothing: the list still holds the first three drops, and those
        // three drops made one sound.
        assertEquals(3, die(zombie).size());
        assertEquals(1, server.sounds.size());
    }

    @Test
    void noStuckArrowsOrChanceZeroDropNothing() throws Exception {
        LivingEntity neverHit = hit(server, null);
        die(neverHit);
        // getData would create the attachment on first use, so this also fails if the death merely
        // read it from a zombie that was never hit.
        assertFalse(neverHit.hasData(ModAttachments.STUCK_ARROWS));
        chance("0.0");
        assertTrue(die(hit(server, null, arrow)).isEmpty() && server.sounds.isEmpty());
    }

    @Test
    void recoveredPickupByServerPlayerShowsPanelAndPlaysSound() throws Exception {
        holdRunsOut(510);
        int before = sounds.size();
        ItemEntity drop = die(hit(server, null, arrow)).get(0);
        EVENT_BUS.post(new ItemEntityPickupEvent.Post(steve, new ItemEntity(server, 0, 0, 0, arrow), arrow));
        EVENT_BUS.post(new ItemEntityPickupEvent.Post(new Player(server, "Alex"), drop, arrow));
        // An unmarked item picked up by Steve and a marked drop picked up by a plain Player, not a
        // ServerPlayer, draw nothing.
        assertEquals("", frame(20));
        // The original stack holds 2, yet the panel checked below expects +1 Arrow.
        EVENT_BUS.post(new ItemEntityPickupEvent.Post(steve, drop, new ItemStack(Items.ARROW, 2)));
        assertEquals(before + 1, sounds.size());
        assertFalse(frame(5).endsWith("FFFFD700"));
        // Width check: the 10-code-point text at 6 pixels each is 60, and 6 on either side makes
        // 72; centred in 320, that gives (320 - 72) / 2 = 124 to 196, with the text at 124 + 6 =
        // 130.
        assertTrue(frame(160).matches("fill 124,8 196,22 88000000; .*; text \u27b6 \\+1 Arrow 130,11 FFFFD700"));
    }

    @Test
    void panelAddsUpHidesUnderScreenEndsHiddenAndCarriesTwoByteCounts() throws Exception {
        holdRunsOut(510);
        mc.player = null;
        int before = sounds.size();
        PacketDistributor.sendToPlayer(steve, new ArrowPickupPayload(2));
        PacketDistributor.sendToPlayer(steve, new ArrowPickupPayload(3));
        assertEquals(before, sounds.size());
        mc.screen = new Screen();
        // With a screen open, nothing draws, even while the ticks run.
        assertEquals("", frame(20) + holdRunsOut(0));
        mc.screen = null;
        // An alpha digit from 0 to E means the text is fading once the screen closes; the counts 2
        // and 3 add up to 5.
        assertTrue(frame(100).matches(".*text \u27b6 \\+5 Arrows .* [0-E].FFD700"));
        assertEquals("", frame(410));
        PacketDistributor.sendToPlayer(steve, new ArrowPickupPayload(300));
        assertTrue(frame(20).contains("+300 Arrows "));
    }
}
