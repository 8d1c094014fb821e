package com.yourname.gayy;

/**
 * The mod's settings, read by the handlers; each may be changed at run time.
 */
public class ModConfig {
    public static boolean ENABLE_BLOOD_MOON = true;
    public static int BLOOD_MOON_MIN_DAYS = 5;
    public static int BLOOD_MOON_MAX_DAYS = 10;
    /** Ticks. */
    public static int BLOOD_MOON_DURATION = 12000;
    /** Effect levels given to zombies during a Blood Moon; 0 turns the buff off. */
    public static int BLOOD_MOON_SPEED_AMPLIFIER = 1;
    public static int BLOOD_MOON_DAMAGE_AMPLIFIER = 1;

    public static boolean ENABLE_TRAPPER_ZOMBIES = true;
    public static double TRAP_TNT_CHANCE = 0.2;
    public static double TRAP_WEB_CHANCE = 0.3;
    public static double TRAP_PIT_CHANCE = 0.2;
    public static double TRAP_LAVA_CHANCE = 0.1;
    public static double TRAP_PRESSURE_PLATE_CHANCE = 0.1;
    /** World ticks between a trapper's searches. */
    public static int TRAP_SEARCH_INTERVAL = 100;
    /** Blocks. */
    public static double TRAP_PLACE_RANGE = 16.0;
    /** Ticks. */
    public static int TRAP_PLACE_COOLDOWN = 200;
    public static boolean TRAP_HIDE_PLATES = true;
    public static int TRAP_PIT_DEPTH = 3;
}
