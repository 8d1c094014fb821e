/*
 * Checks the Blood Moon handler the mod registered by ticking a flat world through TestServer, so
 * that START and END world-tick events reach it, and by calling its public methods. The assertions
 * cover chat, weather, zombie effects and scheduling. Each test gets a fresh world and player, but
 * the handler and ModConfig persist between tests, so each test ends by stopping any Blood Moon
 * and restoring the config. A day is dayTime / 24000, and in these tests a night starts once the
 * time of day reaches 12542 on the scheduled day.
 */
package com.yourname.gayy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.ExampleHost;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BloodMoonHandlerTest {
    /**
     * This is the one handler on the event bus, so every posted tick reaches it and its state
     * carries from one test to the next.
     */
    private final BloodMoonHandler handler = SmartZombiesMod.bloodMoonHandler;
    private ServerPlayerEntity player;
    private ServerWorld world;

    @BeforeEach
    void makeWorld() {
        player = TestServer.playerInFlatWorld();
        world = (ServerWorld) player.field_70170_p;
    }

    @AfterEach
    void endBloodMoonAndRestoreConfig() throws IllegalAccessException {
        // Ending first keeps a test that fails mid-night from leaving the shared handler active; a
        // second end call sends no message, so this does nothing when no night is running.
        handler.forceEndBloodMoon(world);
        TestServer.restoreConfig();
    }

    private String lastMessage() {
        return player.chat.get(player.chat.size() - 1);
    }

    @Test
    void bloodMoonNightRunsFromWarningToReschedule() {
        ZombieEntity zombie = world.addEntity(new ZombieEntity(world, 3.5, 64, 3.5));
        // Day 3 starts at dayTime 72000, so setting 71999 lets the first tick cross into it.
        handler.setNextBloodMoonDay(3);
        world.dayTime = 3 * 24000 - 1;

        TestServer.ticks(world, 100);
        assertEquals(1, player.chat.size());
        assertTrue(lastMessage().contains("A Blood Moon rises tonight!"));

        // After 12542 ticks in all, dayTime is 71999 + 12542 = 84541, which is 12541 into day 3
        // and one short of the start.
        TestServer.ticks(world, 12542 - 100);
        assertFalse(handler.isActive());
        TestServer.ticks(world, 1);
        assertTrue(handler.isActive());
        assertTrue(world.raining && world.thundering);
        assertTrue(lastMessage().contains("BLOOD MOON RISES!"));
        // With both config amplifiers at their default of 1, the zombie gets effect amplifier 0.
        assertEquals(0, zombie.getEffects().get(Effects.field_76424_c).amplifier);
        assertEquals(0, zombie.getEffects().get(Effects.field_76420_g).amplifier);
        assertTrue(zombie.isGlowing() && zombie.getPersistentData().func_74767_n("BloodMoonBuffed"));

        // 2400 ticks is two minutes at 20 ticks a second, so 8 of the 10 minutes remain; the chat
        // now holds the warning, the rise and this notice.
        TestServer.ticks(world, 2400);
        assertEquals(3, player.chat.size());
        assertTrue(lastMessage().contains("8 minutes remaining"));

        // 11999 ticks after the start, notices for 8, 6, 4 and 2 minutes have gone out, for six
        // messages in all.
        TestServer.ticks(world, 11999 - 2400);
        assertEquals(6, player.chat.size());
        assertTrue(lastMessage().contains("2 minutes remaining"));
        // Comes after the last buff round, so it is not buffed and keeps its own effect
        ZombieEntity late = world.addEntity(new ZombieEntity(world, 5.5, 64, 3.5));
        late.func_195064_c(new EffectInstance(Effects.field_76424_c, 600, 2, false, false));

        TestServer.ticks(world, 1);
        assertFalse(handler.isActive());
        assertFalse(world.raining || world.thundering);
        assertTrue(lastMessage().contains("The Blood Moon has ended"));
        assertTrue(zombie.getEffects().isEmpty());
        assertFalse(zombie.isGlowing() || zombie.getPersistentData().func_74767_n("BloodMoonBuffed"));
        assertEquals(2, late.getEffects().get(Effects.field_76424_c).amplifier);
        // The night ends at dayTime 84542 + 12000 = 96542, day 4, so the next one must fall on
        // days 9 to 14.
        long endDay = world.dayTime / 24000;
        assertTrue(handler.getNextBloodMoonDay() >= endDay + 5 && handler.getNextBloodMoonDay() <= endDay + 10);
    }

    @Test
    void zombiesInEveryWorldLoseTheirBuffsWhenItEnds() {
        // This second world shares the overworld's server and joins that server's worlds list.
        ServerWorld nether = new ServerWorld(world.func_73046_m());
        nether.addEntity(new ServerPlayerEntity(nether, "Steve", 0.5, 64, 0.5));
        ZombieEntity zombie = nether.addEntity(new ZombieEntity(nether, 3.5, 64, 3.5));
        handler.forceStartBloodMoon(world);
        // The server ticks the overworld, then the nether, at the same time
        for (int tick = 1; tick <= ModConfig.BLOOD_MOON_DURATION; tick++) {
            ExampleHost.tick(world);
            ExampleHost.tick(nether);
            if (tick == 100) assertTrue(zombie.isGlowing());
        }
        assertFalse(handler.isActive());
        assertTrue(zombie.getEffects().isEmpty());
        assertFalse(zombie.isGlowing() || zombie.getPersistentData().func_74767_n("BloodMoonBuffed"));
    }

    @Test
    void aServerStartedOnALaterDayCountsTheFirstBloodMoonFromThatDay() {
        BloodMoonHandler started = new BloodMoonHandler();
        // dayTime 1213000 is day 50, 13000 into the day and past the 12542 start.
        world.dayTime = 50 * 24000 + 13000;
        started.onWorldTick(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
        assertFalse(started.isActive());
        // The first day is counted from day 50, so it falls between 50 + 5 and 50 + 10.
        assertTrue(started.getNextBloodMoonDay() >= 55 && started.getNextBloodMoonDay() <= 60);
    }

    @Test
    void disabledStartPhaseAndNonServerWorldsAreIgnored() {
        handler.setNextBloodMoonDay(0);
        world.dayTime = 13000;

        ModConfig.ENABLE_BLOOD_MOON = false;
        TestServer.ticks(world, 1);
        assertFalse(handler.isActive());
        ModConfig.ENABLE_BLOOD_MOON = true;

        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, world));
        assertFalse(handler.isActive());
        World plainWorld = new World();
        plainWorld.dayTime = 13000;
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, plainWorld));
        assertFalse(handler.isActive());
        assertTrue(player.chat.isEmpty());

        // With the same time of day, an END tick on the server world does start the night, so the
        // earlier cases were held back only by what differed.
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
        assertTrue(handler.isActive());
    }

    @Test
    void callsForceScheduleAndReport() {
        // dayTime 49000 is day 2, so Day 7 is 7 - 2 = 5 days away in the info line.
        world.dayTime = 2 * 24000 + 1000;
        handler.setNextBloodMoonDay(7);
        assertEquals(7, handler.getNextBloodMoonDay());
        assertEquals("§eNext Blood Moon in §65 days §e(Day 7)", BloodMoonHandler.getBloodMoonInfo(world, handler));

        handler.forceStartBloodMoon(world);
        handler.forceStartBloodMoon(world);
        assertTrue(handler.isActive());
        assertEquals(1, player.chat.size());
        // Only gameTime moves here, yet 1200 ticks, one of the 10 minutes, shows as 9 remaining,
        // so the countdown follows gameTime.
        world.gameTime += 1200;
        assertEquals("§c§lBLOOD MOON ACTIVE! §c9 minutes remaining", BloodMoonHandler.getBloodMoonInfo(world, handler));

        handler.forceEndBloodMoon(world);
        handler.forceEndBloodMoon(world);
        assertFalse(handler.isActive());
        assertEquals(2, player.chat.size());
        // Rescheduled from day 2, the next night falls between 2 + 5 and 2 + 10.
        assertTrue(handler.getNextBloodMoonDay() >= 7 && handler.getNextBloodMoonDay() <= 12);

        // A day set by hand gets its warning and its start, though a warning was sent for the last
        handler.setNextBloodMoonDay(3);
        world.dayTime = 3 * 24000 - 1;
        TestServer.ticks(world, 1);
        handler.setNextBloodMoonDay(4);
        world.dayTime = 4 * 24000 - 1;
        // Crossing into day 4 at dayTime 96000 adds the fourth message.
        TestServer.ticks(world, 1);
        assertEquals(4, player.chat.size());
        // 12542 ticks later the time of day is 12542, the same start point seen in the first test.
        TestServer.ticks(world, 12542);
        assertTrue(handler.isActive());
    }
}
