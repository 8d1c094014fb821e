package com.yourname.gayy;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CarpetBlock;
import net.minecraft.block.PressurePlateBlock;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ZombieTrapHandler {

    private static final Random RANDOM = new Random();
    /**
     * Keyed by zombie UUID; entries are only ever removed by clearAllTraps, so one stays after its
     * zombie is gone.
     */
    private static final Map<UUID, Long> TRAP_COOLDOWNS = new HashMap<>();
    /**
     * Positions carry no world, so one set is shared by every world that ticks through this
     * handler.
     */
    private static final Set<BlockPos> PLACED_TRAPS = new HashSet<>();
    private static int debugCounter = 0;

    // Trap types
    private enum TrapType {
        TNT,            // TNT block, sometimes hidden under carpet
        WEB,            // Stacked cobwebs, sometimes with more around
        PIT,            // Dug pit, optionally covered with carpet
        LAVA,           // Lava block under carpet
        PRESSURE_PLATE  // Pressure plate on top of TNT
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        // The tick event fires in both START and END phases, so handling only END runs the trapper
        // logic once per world tick.
        if (event.phase != TickEvent.Phase.END) return;

        if (!ModConfig.ENABLE_TRAPPER_ZOMBIES) return;

        // Find all trapper zombies within placing range of a player; the set holds each once
        Set<ZombieEntity> trappers = new LinkedHashSet<>();
        for (PlayerEntity player : event.world.func_217369_A()) {
            trappers.addAll(event.world.func_175647_a(
                    ZombieEntity.class,
                    player.func_174813_aQ().func_186662_g(ModConfig.TRAP_PLACE_RANGE),
                    zombie -> zombie.getPersistentData().func_74767_n("IsTrapper")
            ));
        }

        // Debug logging
        debugCounter++;
        // debugCounter is static and counts the END phase of every ticking world, so with several
        // worlds loaded it reaches 100 sooner than 100 ticks of any one world.
        if (debugCounter >= 100) {
            if (!trappers.isEmpty()) {
                SmartZombiesMod.LOGGER.info("Found {} active Trapper zombies, {} traps placed", trappers.size(), PLACED_TRAPS.size());
            }
            debugCounter = 0;
        }

        for (ZombieEntity trapper : trappers) {
            handleTrapperBehavior(trapper);
        }

        // Clean up old traps
        if (event.world.func_82737_E() % 6000 == 0) { // Every 5 minutes
            cleanupOldTraps(event.world);
        }
    }

    private void handleTrapperBehavior(ZombieEntity trapper) {
        UUID trapperId = trapper.func_110124_au();
        long currentTime = System.currentTimeMillis();

        // Check cooldown
        if (TRAP_COOLDOWNS.containsKey(trapperId)) {
            long lastTrap = TRAP_COOLDOWNS.get(trapperId);
            // Cooldown is configured in ticks and compared in wall-clock milliseconds at 50 ms per
            // tick, e.g. 200 ticks = 10,000 ms; server lag does not stretch it.
            if (currentTime - lastTrap < ModConfig.TRAP_PLACE_COOLDOWN * 50) { // Convert ticks to ms
                return;
            }
        }

        // Check if it's time to search for traps
        int searchTimer = trapper.getPersistentData().func_74762_e("TrapSearchTimer");
        // The timer only advances once the cooldown has passed, and it lives in the zombie's
        // persistent data rather than in this handler.
        searchTimer++;
        trapper.getPersistentData().func_74768_a("TrapSearchTimer", searchTimer);

        if (searchTimer < ModConfig.TRAP_SEARCH_INTERVAL) {
            return;
        }

        // Reset before the player lookup, so a search that finds no player or no spot still waits
        // a full interval.
        trapper.getPersistentData().func_74768_a("TrapSearchTimer", 0);

        // Find nearest player
        PlayerEntity nearestPlayer = trapper.field_70170_p.func_217362_a(trapper, ModConfig.TRAP_PLACE_RANGE);
        if (nearestPlayer == null || nearestPlayer.func_184812_l_() || nearestPlayer.func_175149_v()) {
            return;
        }

        // Try to place a trap
        if (tryPlaceTrap(trapper, nearestPlayer)) {
            TRAP_COOLDOWNS.put(trapperId, currentTime);

            // Sound effect
            trapper.func_184185_a(SoundEvents.field_187576_at, 0.5F, 1.5F);

            SmartZombiesMod.LOGGER.info("Trapper zombie placed a trap near player {}", nearestPlayer.func_200200_C_().getString());
        }
    }

    private boolean tryPlaceTrap(ZombieEntity trapper, PlayerEntity player) {
        World world = trapper.field_70170_p;
        BlockPos playerPos = player.func_233580_cy_();

        // Find a suitable trap position
        BlockPos trapPos = findTrapPosition(world, playerPos, player);
        if (trapPos == null) {
            SmartZombiesMod.LOGGER.debug("Could not find valid trap position near player");
            return false;
        }

        // Check if this position might interfere with other traps
        for (BlockPos existingTrap : PLACED_TRAPS) {
            // Compares squared distance: 25 = 5 * 5, and the strict < still allows a trap exactly
            // 5 blocks away.
            if (existingTrap.func_177951_i(trapPos) < 25) { // At least 5 blocks apart
                SmartZombiesMod.LOGGER.debug("Trap position too close to existing trap");
                return false;
            }
        }

        // Choose trap type
        TrapType trapType = selectTrapType();

        // Build the trap
        boolean success = placeTrap(world, trapPos, trapType, trapper);

        if (success) {
            // Only this exact position is tracked; cleanupOldTraps later judges the whole trap by
            // the block here.
            PLACED_TRAPS.add(trapPos);

            // Particle effect at trap location
            world.func_217379_c(2001, trapPos,
                    Block.func_196246_j(Blocks.field_150451_bX.func_176223_P()));

            SmartZombiesMod.LOGGER.info("Successfully placed {} trap at {}", trapType, trapPos);
        }

        return success;
    }

    private BlockPos findTrapPosition(World world, BlockPos playerPos, PlayerEntity player) {
        // Try to place trap in player's movement direction
        double directionX = player.func_213322_ci().field_72450_a;
        double directionZ = player.func_213322_ci().field_72449_c;

        // If player is not moving, use their look direction
        if (Math.abs(directionX) < 0.01 && Math.abs(directionZ) < 0.01) {
            // Turns yaw into a unit direction on the ground: yaw 0 gives (0, 1), yaw 90 gives (-1,
            // 0).
            directionX = -Math.sin(Math.toRadians(player.field_70177_z));
            directionZ = Math.cos(Math.toRadians(player.field_70177_z));
        }

        // Normalize direction
        double length = Math.sqrt(directionX * directionX + directionZ * directionZ);
        // Guards against dividing by zero when both components are zero.
        if (length > 0) {
            directionX /= length;
            directionZ /= length;
        }

        // Try positions ahead of player
        for (int distance = 3; distance <= 7; distance++) {
            // The int cast truncates toward zero: direction (0.6, 0.8) at distance 3 gives (1.8,
            // 2.4), which becomes offset (1, 2).
            BlockPos testPos = playerPos.func_177982_a(
                    (int)(directionX * distance),
                    0,
                    (int)(directionZ * distance)
            );

            if (isValidTrapPosition(world, testPos)) {
                SmartZombiesMod.LOGGER.debug("Found valid trap position at {}", testPos);
                return testPos;
            }

            // Try positions to the sides
            for (int offsetX = -1; offsetX <= 1; offsetX++) {
                for (int offsetZ = -1; offsetZ <= 1; offsetZ++) {
                    BlockPos sidePos = testPos.func_177982_a(offsetX, 0, offsetZ);
                    if (isValidTrapPosition(world, sidePos)) {
                        SmartZombiesMod.LOGGER.debug("Found valid trap position at {} (offset)", sidePos);
                        return sidePos;
                    }
                }
            }
        }

        SmartZombiesMod.LOGGER.debug("No valid trap position found");
        return null;
    }

    private boolean isValidTrapPosition(World world, BlockPos pos) {
        // Check if ground is solid
        BlockPos below = pos.func_177977_b();
        BlockState belowState = world.func_180495_p(below);
        // The block below must be solid and must not be the one block type excluded here.
        if (!belowState.func_185904_a().func_76220_a() || belowState.func_177230_c() == Blocks.field_150357_h) {
            return false;
        }

        // Check if position is air or replaceable
        BlockState currentState = world.func_180495_p(pos);
        if (!currentState.func_185904_a().func_76222_j() && !world.func_175623_d(pos)) {
            return false;
        }

        // Check if there's space above (for entities to walk)
        BlockPos above = pos.func_177984_a();
        BlockState aboveState = world.func_180495_p(above);
        // Together with the check above, this requires two open blocks so an entity can walk into
        // the trap.
        if (!aboveState.func_185904_a().func_76222_j() && !world.func_175623_d(above)) {
            return false;
        }

        return true;
    }

    /**
     * Each chance is added to a running threshold. With 0.2, 0.3, 0.2, 0.1 and 0.1 the sum is 0.9,
     * so the remaining 0.1 also falls to WEB, giving it 0.4 in total. Any type whose threshold
     * starts at or above 1.0 is never chosen.
     */
    private TrapType selectTrapType() {
        double random = RANDOM.nextDouble();
        double cumulative = 0;

        cumulative += ModConfig.TRAP_TNT_CHANCE;
        if (random < cumulative) return TrapType.TNT;

        cumulative += ModConfig.TRAP_WEB_CHANCE;
        if (random < cumulative) return TrapType.WEB;

        cumulative += ModConfig.TRAP_PIT_CHANCE;
        if (random < cumulative) return TrapType.PIT;

        cumulative += ModConfig.TRAP_LAVA_CHANCE;
        if (random < cumulative) return TrapType.LAVA;

        cumulative += ModConfig.TRAP_PRESSURE_PLATE_CHANCE;
        if (random < cumulative) return TrapType.PRESSURE_PLATE;

        // Default to web
        return TrapType.WEB;
    }

    /**
     * Any exception becomes false, so a failed trap is neither tracked nor starts the cooldown.
     */
    private boolean placeTrap(World world, BlockPos pos, TrapType type, ZombieEntity trapper) {
        try {
            switch (type) {
                case TNT:
                    return placeTNTTrap(world, pos);
                case WEB:
                    return placeWebTrap(world, pos);
                case PIT:
                    return placePitTrap(world, pos);
                case LAVA:
                    return placeLavaTrap(world, pos);
                case PRESSURE_PLATE:
                    return placePressurePlateTrap(world, pos);
                default:
                    return false;
            }
        } catch (Exception e) {
            SmartZombiesMod.LOGGER.error("Error placing trap: {}", e.getMessage());
            return false;
        }
    }

    private boolean placeTNTTrap(World world, BlockPos pos) {
        // Place TNT block
        // Flag 3 makes the change notify neighbouring blocks and sync to clients.
        world.func_180501_a(pos, Blocks.field_150335_W.func_176223_P(), 3);

        // Add carpet on top to hide it (optional)
        if (ModConfig.TRAP_HIDE_PLATES && RANDOM.nextBoolean()) {
            BlockPos above = pos.func_177984_a();
            if (world.func_175623_d(above)) {
                // Use any colored carpet
                Block[] carpets = {Blocks.field_196751_fV, Blocks.field_196749_fU, Blocks.field_196747_fT,
                        Blocks.field_196737_fO, Blocks.field_196753_fW, Blocks.field_196731_fL};
                world.func_180501_a(above, carpets[RANDOM.nextInt(carpets.length)].func_176223_P(), 3);
            }
        }

        return true;
    }

    private boolean placeWebTrap(World world, BlockPos pos) {
        // Place web in multiple layers
        int layers = 2 + RANDOM.nextInt(2); // 2-3 layers

        // Layers stack upward from pos; a layer is skipped unless its spot is air or replaceable.
        for (int i = 0; i < layers; i++) {
            BlockPos webPos = pos.func_177981_b(i);
            if (world.func_175623_d(webPos) || world.func_180495_p(webPos).func_185904_a().func_76222_j()) {
                world.func_180501_a(webPos, Blocks.field_196553_aF.func_176223_P(), 3);
            }
        }

        // Sometimes add more web around
        if (RANDOM.nextBoolean()) {
            for (int x = -1; x <= 1; x++) {
                for (int z = -1; z <= 1; z++) {
                    // The centre column was already filled by the layers above.
                    if (x == 0 && z == 0) continue;
                    BlockPos sidePos = pos.func_177982_a(x, 0, z);
                    if (world.func_175623_d(sidePos) && RANDOM.nextBoolean()) {
                        world.func_180501_a(sidePos, Blocks.field_196553_aF.func_176223_P(), 3);
                    }
                }
            }
        }

        return true;
    }

    private boolean placePitTrap(World world, BlockPos pos) {
        // Dig a hole
        int depth = ModConfig.TRAP_PIT_DEPTH;
        // Digs downward from pos itself, without drops, and stops at the first block of the two
        // types listed.
        for (int y = 0; y < depth; y++) {
            BlockPos digPos = pos.func_177979_c(y);
            Block block = world.func_180495_p(digPos).func_177230_c();

            // Don't dig through indestructible blocks; the bottom block goes in the last dug one
            if (block == Blocks.field_150357_h || block == Blocks.field_150378_br) {
                depth = y;
                break;
            }

            world.func_175655_b(digPos, false);
        }

        // Place bottom block
        BlockPos bottom = pos.func_177979_c(depth - 1);

        // The magma block has a 50% chance, lava 0.5 * 0.3 = 15%, and 35% of pits get neither.
        if (RANDOM.nextBoolean()) {
            // Magma block
            world.func_180501_a(bottom, Blocks.field_196814_hQ.func_176223_P(), 3);
        } else if (RANDOM.nextFloat() < 0.3f) {
            // Lava
            world.func_180501_a(bottom, Blocks.field_150353_l.func_176223_P(), 3);
        }

        // Cover the pit with carpet
        if (ModConfig.TRAP_HIDE_PLATES) {
            Block[] carpets = {Blocks.field_196749_fU, Blocks.field_196747_fT, Blocks.field_196737_fO};
            world.func_180501_a(pos, carpets[RANDOM.nextInt(carpets.length)].func_176223_P(), 3);
        }

        return true;
    }

    private boolean placeLavaTrap(World world, BlockPos pos) {
        // Replace the block below with lava
        BlockPos below = pos.func_177977_b();
        // The block below is removed without drops before being replaced with lava.
        world.func_175655_b(below, false);
        world.func_180501_a(below, Blocks.field_150353_l.func_176223_P(), 3);

        // Hide with carpet
        if (ModConfig.TRAP_HIDE_PLATES) {
            Block[] coverings = {Blocks.field_196725_fI, Blocks.field_196751_fV, Blocks.field_196731_fL};
            world.func_180501_a(pos, coverings[RANDOM.nextInt(coverings.length)].func_176223_P(), 3);
        }

        return true;
    }

    private boolean placePressurePlateTrap(World world, BlockPos pos) {
        // Place TNT and pressure plate combo
        BlockPos below = pos.func_177977_b();
        // The TNT replaces the solid ground that isValidTrapPosition required, and the plate sits
        // where the trap was checked to have room.
        world.func_180501_a(below, Blocks.field_150335_W.func_176223_P(), 3);

        world.func_180501_a(pos, Blocks.field_150456_au.func_176223_P(), 3);

        // Add redstone components sometimes
        if (RANDOM.nextBoolean()) {
            BlockPos belowTnt = below.func_177977_b();
            // Redstone dust goes beside the TNT only when the block under the TNT is solid and the
            // spot beside it is air; unlike a lit torch there, it does not set the TNT off.
            if (world.func_180495_p(belowTnt).func_185904_a().func_76220_a()) {
                BlockPos dustPos = below.func_177982_a(1, 0, 0);
                if (world.func_175623_d(dustPos)) {
                    world.func_180501_a(dustPos, Blocks.field_150488_af.func_176223_P(), 3);
                }
            }
        }

        return true;
    }

    private void cleanupOldTraps(World world) {
        // Remove traps whose blocks are no longer there
        PLACED_TRAPS.removeIf(pos -> {
            Block block = world.func_180495_p(pos).func_177230_c();
            // If trap blocks are gone, remove from set
            return !(block == Blocks.field_150335_W ||
                    block == Blocks.field_196553_aF ||
                    block == Blocks.field_150353_l ||
                    block instanceof CarpetBlock ||
                    block instanceof PressurePlateBlock);
        });

        SmartZombiesMod.LOGGER.debug("Cleaned up traps. Remaining: {}", PLACED_TRAPS.size());
    }

    // Clears all tracked traps and cooldowns
    public static void clearAllTraps() {
        // Clears only the tracking; blocks already placed in the world stay.
        PLACED_TRAPS.clear();
        TRAP_COOLDOWNS.clear();
        SmartZombiesMod.LOGGER.info("All traps cleared!");
    }

    // Number of tracked traps
    public static int getTrapCount() {
        return PLACED_TRAPS.size();
    }
}
