/*
 * Checks that starting the mod schedules the first Blood Moon on day 5 to 10, and that both
 * handlers respond to the same world ticks.
 */
package com.yourname.gayy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.Test;

class SmartZombiesModTest {
    @Test
    void startSchedulesTheFirstBloodMoonAndRegistersBothHandlers() {
        assertTrue(TestServer.FIRST_BLOOD_MOON_DAY >= 5 && TestServer.FIRST_BLOOD_MOON_DAY <= 10);

        ServerPlayerEntity player = TestServer.playerInFlatWorld();
        ServerWorld world = (ServerWorld) player.field_70170_p;
        TestServer.addTrapper(world, 4.5);
        BloodMoonHandler handler = SmartZombiesMod.bloodMoonHandler;
        handler.setNextBloodMoonDay(0);
        world.dayTime = 13000;
        TestServer.ticks(world, ModConfig.TRAP_SEARCH_INTERVAL);

        // The results are read and shared state is cleared before asserting, so a failure cannot
        // leave a night running or traps tracked for later tests.
        boolean bloodMoonStarted = handler.isActive();
        int trapsLaid = ZombieTrapHandler.getTrapCount();
        handler.forceEndBloodMoon(world);
        ZombieTrapHandler.clearAllTraps();
        assertTrue(bloodMoonStarted);
        assertEquals(1, trapsLaid);
    }
}
