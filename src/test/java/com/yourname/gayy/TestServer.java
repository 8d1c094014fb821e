package com.yourname.gayy;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.ExampleHost;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/** Starts the mod once, as Forge does, for every test; ticks worlds as the server does. */
final class TestServer {
    static final long FIRST_BLOOD_MOON_DAY;
    private static final Map<Field, Object> CONFIG_DEFAULTS = new HashMap<>();

    static {
        new SmartZombiesMod();
        FIRST_BLOOD_MOON_DAY = SmartZombiesMod.bloodMoonHandler.getNextBloodMoonDay();
        try {
            for (Field field : ModConfig.class.getFields()) CONFIG_DEFAULTS.put(field, field.get(null));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void ticks(World world, int count) {
        for (int i = 0; i < count; i++) ExampleHost.tick(world);
    }

    /** A flat world with a still survival player at block (0, 64, 0), facing +z. */
    static ServerPlayerEntity playerInFlatWorld() {
        ServerWorld world = ExampleHost.flatWorld();
        return world.addEntity(new ServerPlayerEntity(world, "Alex", 0.5, 64, 0.5));
    }

    /** A zombie tagged IsTrapper at (x, 64, 0.5). */
    static ZombieEntity addTrapper(World world, double x) {
        ZombieEntity zombie = world.addEntity(new ZombieEntity(world, x, 64, 0.5));
        zombie.getPersistentData().func_74757_a("IsTrapper", true);
        return zombie;
    }

    static void restoreConfig() throws IllegalAccessException {
        for (Map.Entry<Field, Object> entry : CONFIG_DEFAULTS.entrySet()) entry.getKey().set(null, entry.getValue());
    }
}
