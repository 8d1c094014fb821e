/*
 * Tests trapper zombies through world ticks: a zombie tagged IsTrapper, four blocks east of a
 * still player in a flat world, lays a trap after one TRAP_SEARCH_INTERVAL. The tests fix which
 * trap type is laid and where it goes, when no trap is laid, the cooldown and spacing between
 * traps, and when a trap stops being tracked. Tracked traps and cooldowns belong to the handler,
 * not to any world, so each test ends by clearing them and restoring ModConfig.
 */
package com.yourname.gayy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.CarpetBlock;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class ZombieTrapHandlerTest {
    /** Three blocks ahead of a still player at (0, 64, 0) facing +z. */
    private static final BlockPos AHEAD = new BlockPos(0, 64, 3);
    private ServerPlayerEntity player;
    private World world;
    private ZombieEntity trapper;

    @BeforeEach
    void makeWorldWithTrapper() {
        player = TestServer.playerInFlatWorld();
        world = player.field_70170_p;
        // At x 4.5 the trapper stands four blocks from the player at x 0.5, well inside the
        // TRAP_PLACE_RANGE of 16.
        trapper = TestServer.addTrapper(world, 4.5);
    }

    @AfterEach
    void clearTrapsAndRestoreConfig() throws IllegalAccessException {
        ZombieTrapHandler.clearAllTraps();
        TestServer.restoreConfig();
    }

    private Block blockAt(BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c();
    }

    private void search() {
        TestServer.ticks(world, ModConfig.TRAP_SEARCH_INTERVAL);
    }

    /** 0 TNT, 1 web, 2 pit, 3 lava, 4 pressure plate. */
    private static void onlyTrapType(int type) {
        // Setting one chance to 1 and the rest to 0 fixes the type; for type 3, only
        // TRAP_LAVA_CHANCE is 1.
        ModConfig.TRAP_TNT_CHANCE = type == 0 ? 1 : 0;
        ModConfig.TRAP_WEB_CHANCE = type == 1 ? 1 : 0;
        ModConfig.TRAP_PIT_CHANCE = type == 2 ? 1 : 0;
        ModConfig.TRAP_LAVA_CHANCE = type == 3 ? 1 : 0;
        ModConfig.TRAP_PRESSURE_PLATE_CHANCE = type == 4 ? 1 : 0;
    }

    @ParameterizedTest
    @ValueSource(ints = {0, 1, 2, 3, 4})
    void trapperLaysTheChosenTrapAheadOfThePlayer(int type) {
        onlyTrapType(type);
        // The trap is expected on exactly the 100th tick, not before.
        TestServer.ticks(world, ModConfig.TRAP_SEARCH_INTERVAL - 1);
        assertEquals(0, ZombieTrapHandler.getTrapCount());
        TestServer.ticks(world, 1);
        assertEquals(1, ZombieTrapHandler.getTrapCount());

        // Ground fills y 56 to 63, so AHEAD at y 64 rests on the top ground layer, and below is
        // ground unless the trap changed it.
        Block at = blockAt(AHEAD), below = blockAt(AHEAD.func_177977_b()), above = blockAt(AHEAD.func_177984_a());
        switch (type) {
            case 0:
                assertSame(Blocks.field_150335_W, at);
                assertTrue(above == Blocks.AIR || above instanceof CarpetBlock);
                break;
            case 1:
                assertSame(Blocks.field_196553_aF, at);
                assertSame(Blocks.field_196553_aF, above);
                break;
            case 2:
                assertTrue(at instanceof CarpetBlock);
                // The block under the carpet is dug out to air, and the one beneath it may be
                // magma, lava or left open.
                assertSame(Blocks.AIR, below);
                Block bottom = blockAt(AHEAD.func_177979_c(2));
                assertTrue(bottom == Blocks.field_196814_hQ || bottom == Blocks.field_150353_l || bottom == Blocks.AIR);
                break;
            case 3:
                assertTrue(at instanceof CarpetBlock);
                assertSame(Blocks.field_150353_l, below);
                break;
            default:
                assertSame(Blocks.field_150456_au, at);
                assertSame(Blocks.field_150335_W, below);
        }
    }

    @Test
    void pitStopsAtBedrockAndLeavesIt() {
        onlyTrapType(2);
        BlockPos bedrock = AHEAD.func_177979_c(2);
        // About a third of pits get no bottom block, so several are dug
        for (int i = 0; i < 10; i++) {
            // Each round needs a fresh world and trapper, because the last pit dug into the ground
            // here; clearing the traps afterwards brings the count back to 1 for the next round.
            makeWorldWithTrapper();
            world.func_180501_a(bedrock, Blocks.field_150357_h.func_176223_P(), 3);
            search();
            assertEquals(1, ZombieTrapHandler.getTrapCount());
            assertSame(Blocks.field_150357_h, blockAt(bedrock));
            ZombieTrapHandler.clearAllTraps();
        }
    }

    @Test
    void trapGoesAheadOfWhereAMovingPlayerIsGoing() {
        onlyTrapType(0);
        // Moving 0.2 blocks a tick along +x, the player gets the trap three blocks along that
        // motion, at (3, 64, 0), rather than three blocks along their facing.
        player.motion = new Vector3d(0.2, 0, 0);
        search();
        assertSame(Blocks.field_150335_W, blockAt(new BlockPos(3, 64, 0)));
        assertSame(Blocks.AIR, blockAt(AHEAD));
    }

    @Test
    void noTrapForCreativeOrSpectatorPlayersUntaggedZombiesOrWhenDisabled() {
        player.creative = true;
        search();
        player.creative = false;
        player.spectator = true;
        search();
        player.spectator = false;
        trapper.getPersistentData().func_74757_a("IsTrapper", false);
        search();
        trapper.getPersistentData().func_74757_a("IsTrapper", true);
        ModConfig.ENABLE_TRAPPER_ZOMBIES = false;
        search();
        assertEquals(0, ZombieTrapHandler.getTrapCount());

        ModConfig.ENABLE_TRAPPER_ZOMBIES = true;
        search();
        assertEquals(1, ZombieTrapHandler.getTrapCount());
    }

    @Test
    void cooldownSpacingAndCleanupOfTrackedTraps() {
        onlyTrapType(0);
        search();
        assertEquals(1, ZombieTrapHandler.getTrapCount());

        // Room for a trap, but the first trapper is cooling down
        player.x = 10.5;
        // This search comes 100 ticks after the first trap, inside the TRAP_PLACE_COOLDOWN of 200
        // ticks.
        search();
        assertEquals(1, ZombieTrapHandler.getTrapCount());

        // A fresh trapper, but the only spots are within 5 blocks of the first trap
        player.x = 3.5;
        // From x 3.5 the spot ahead is (3, 64, 3), only three blocks from the first trap at (0,
        // 64, 3).
        TestServer.addTrapper(world, 6.5);
        search();
        assertEquals(1, ZombieTrapHandler.getTrapCount());

        player.x = 10.5;
        // From x 10.5 the spot ahead is (10, 64, 3), ten blocks from the first trap, so a second
        // trap is laid.
        search();
        assertEquals(2, ZombieTrapHandler.getTrapCount());

        // The first trap's block is gone: it stops being tracked at the next 6000th game tick
        world.func_175655_b(AHEAD, false);
        // This runs the clock up to gameTime 5999, one tick before the 6000 mark.
        TestServer.ticks(world, (int) (5999 - world.gameTime));
        assertEquals(2, ZombieTrapHandler.getTrapCount());
        TestServer.ticks(world, 1);
        assertEquals(1, ZombieTrapHandler.getTrapCount());
    }

    @Test
    void clearAllTrapsForgetsTrapsAndCooldownsButLeavesBlocks() {
        onlyTrapType(0);
        search();
        ZombieTrapHandler.clearAllTraps();
        assertEquals(0, ZombieTrapHandler.getTrapCount());
        assertSame(Blocks.field_150335_W, blockAt(AHEAD));

        player.x = 10.5;
        // This search comes only 100 ticks after the first trap, so the new trap shows the
        // cooldown was cleared along with the traps.
        search();
        assertEquals(1, ZombieTrapHandler.getTrapCount());
    }
}
