package com.yourname.gayy;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * World tick bazlı çalışır; {@link TickEvent.Phase#END} sonunda yalnızca sunucu dünyalarına bakar.
 */
public class BloodMoonHandler {
    private static final Random RANDOM = new Random();
    private static final long NORMAL_DAY_LENGTH = 24000L;
    /** Zombies are looked up this near the players: one further from every player despawns. */
    private static final double ZOMBIE_SEARCH_RANGE = 128.0;

    private long nextBloodMoonDay = -1;
    private boolean isBloodMoonActive = false;
    private long bloodMoonStartTime = 0;
    private boolean warningMessageSent = false;
    private boolean startMessageSent = false;
    private boolean scheduledFromWorldDay = false;

    public BloodMoonHandler() {
        // Scheduling from day 0 puts the first Blood Moon between BLOOD_MOON_MIN_DAYS and
        // BLOOD_MOON_MAX_DAYS; no world is loaded yet, so the first world tick counts again from
        // the world's own day.
        scheduleNextBloodMoon(0);
        SmartZombiesMod.LOGGER.info("BloodMoonHandler initialized! Next Blood Moon: Day {}", nextBloodMoonDay);
    }
    
    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        // Acting only in the END phase runs the logic once per world tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.world instanceof ServerWorld)) return;
        if (!ModConfig.ENABLE_BLOOD_MOON) return;
        
        ServerWorld world = (ServerWorld) event.world;
        // Example: 50000 gives day 2 (50000 / 24000) and time of day 2000 (50000 % 24000).
        long currentDay = world.func_72820_D() / NORMAL_DAY_LENGTH;
        long timeOfDay = world.func_72820_D() % NORMAL_DAY_LENGTH;
        
        // DEBUG: Log current state every 1200 ticks (1 minute)
        if (world.func_82737_E() % 1200 == 0) {
            SmartZombiesMod.LOGGER.debug("Blood Moon Check - Current Day: {}, Next BM: {}, Active: {}, Time of Day: {}", 
                currentDay, nextBloodMoonDay, isBloodMoonActive, timeOfDay);
        }
        
        if (!scheduledFromWorldDay) {
            scheduledFromWorldDay = true;
            scheduleNextBloodMoon(currentDay);
        }
        
        // Check if it's time for a Blood Moon (only when time is right and no BM active)
        if (!isBloodMoonActive && currentDay >= nextBloodMoonDay) {
            // Send warning message during the first 100 ticks of the target day
            if (!warningMessageSent && currentDay == nextBloodMoonDay && timeOfDay >= 0 && timeOfDay < 100) {
                sendWarningMessage(world);
                warningMessageSent = true;
            }
            
            // Start blood moon at night (between 12542 and 23459 ticks)
            if (isNightTime(timeOfDay) && !startMessageSent) {
                startBloodMoon(world);
                startMessageSent = true;
            }
        }
        
        // Update active Blood Moon
        if (isBloodMoonActive) {
            // Elapsed is measured on func_82737_E, the same clock stored in bloodMoonStartTime,
            // not on the func_72820_D value used for the day number.
            long elapsed = world.func_82737_E() - bloodMoonStartTime;
            
            // Check for Blood Moon end
            if (elapsed >= ModConfig.BLOOD_MOON_DURATION) {
                endBloodMoon(world);
            } else {
                // Maintain Blood Moon effects
                if (elapsed % 100 == 0) { // Every 5 seconds
                    updateBloodMoonZombies(world);
                }
                
                // Periodic announcements
                if (elapsed % 2400 == 0 && elapsed > 0) { // Every 2 minutes
                    sendBloodMoonProgressMessage(world, elapsed);
                }
            }
        }
    }
    
    private void scheduleNextBloodMoon(long currentDay) {
        // nextInt needs a positive bound, so BLOOD_MOON_MAX_DAYS must be at least
        // BLOOD_MOON_MIN_DAYS. With 5 and 10 the bound is 6, giving 0..5, so the gap is 5 to 10
        // days inclusive.
        int daysUntilNext = ModConfig.BLOOD_MOON_MIN_DAYS + 
            RANDOM.nextInt(ModConfig.BLOOD_MOON_MAX_DAYS - ModConfig.BLOOD_MOON_MIN_DAYS + 1);
        nextBloodMoonDay = currentDay + daysUntilNext;
        warningMessageSent = false;
        startMessageSent = false;
        SmartZombiesMod.LOGGER.info("Next Blood Moon scheduled for day {}", nextBloodMoonDay);
    }
    
    private void startBloodMoon(ServerWorld world) {
        isBloodMoonActive = true;
        bloodMoonStartTime = world.func_82737_E();
        
        // Rain and thunder for the whole Blood Moon
        world.func_241113_a_(0, ModConfig.BLOOD_MOON_DURATION, true, true);
        
        // Broadcast to all players
        String message = 
            "\u00a74\u00a7l\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2557\n" +
            "\u00a74\u00a7l\u2551       BLOOD MOON RISES!       \u2551\n" +
            "\u00a7c\u00a7l\u2551  The horde is coming for you! \u2551\n" +
            "\u00a74\u00a7l\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u255d";
        
        for (ServerPlayerEntity player : world.func_73046_m().func_184103_al().func_181057_v()) {
            player.func_145747_a(new StringTextComponent(message), player.func_110124_au());
            player.func_184185_a(SoundEvents.field_187855_gD, 1.0f, 0.5f);
        }
        
        SmartZombiesMod.LOGGER.info("§4BLOOD MOON STARTED! Duration: {} ticks", ModConfig.BLOOD_MOON_DURATION);
    }
    
    private void endBloodMoon(ServerWorld world) {
        isBloodMoonActive = false;
        
        // Restore clear weather
        world.func_241113_a_(6000, 0, false, false);
        
        // Broadcast end message
        String message = 
            "\u00a7a\u00a7l\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2557\n" +
            "\u00a7a\u00a7l\u2551   The Blood Moon has ended    \u2551\n" +
            "\u00a72\u00a7l\u2551    You survived... for now    \u2551\n" +
            "\u00a7a\u00a7l\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u255d";
        
        for (ServerPlayerEntity player : world.func_73046_m().func_184103_al().func_181057_v()) {
            player.func_145747_a(new StringTextComponent(message), player.func_110124_au());
            player.func_184185_a(SoundEvents.field_194228_if, 1.0f, 1.0f);
        }
        
        // Remove the Blood Moon buffs from zombies near the players of every world, as every
        // world buffs its own while only the first to reach the end runs this
        for (ZombieEntity zombie : zombiesNear(world.func_73046_m().func_184103_al().func_181057_v())) {
            if (zombie.getPersistentData().func_74767_n("BloodMoonBuffed")) {
                zombie.func_195063_d(Effects.field_76424_c); // Speed
                zombie.func_195063_d(Effects.field_76420_g); // Strength
                zombie.func_184195_f(false);
                zombie.getPersistentData().func_82580_o("BloodMoonBuffed");
            }
        }
        
        // Schedule next Blood Moon
        long currentDay = world.func_72820_D() / NORMAL_DAY_LENGTH;
        // The next date is counted from the day the Blood Moon ends. The same happens when it is
        // ended by forceEndBloodMoon.
        scheduleNextBloodMoon(currentDay);
        
        SmartZombiesMod.LOGGER.info("§aBLOOD MOON ENDED! Next one on day {}", nextBloodMoonDay);
    }
    
    private void sendWarningMessage(ServerWorld world) {
        String message = 
            "§6§l⚠ WARNING ⚠\n" +
            "§c§lThe air feels heavy...\n" +
            "§e§lA Blood Moon rises tonight!\n" +
            "§7Prepare yourself for the horde...";
        
        for (ServerPlayerEntity player : world.func_73046_m().func_184103_al().func_181057_v()) {
            player.func_145747_a(new StringTextComponent(message), player.func_110124_au());
            player.func_184185_a(SoundEvents.field_187674_a, 1.0f, 0.5f);
        }
        
        SmartZombiesMod.LOGGER.info("Blood Moon warning sent! Blood Moon starts tonight.");
    }
    
    private void sendBloodMoonProgressMessage(ServerWorld world, long elapsed) {
        long remaining = ModConfig.BLOOD_MOON_DURATION - elapsed;
        // Integer division rounds down. With a duration of 12000 and elapsed 2400, remaining is
        // 9600, which shows as 8 minutes; 2399 remaining would show as 1.
        int minutesRemaining = (int)(remaining / 1200); // Convert ticks to minutes
        
        String message = String.format("§c§l[BLOOD MOON] §c%d minutes remaining! Stay alert!", minutesRemaining);
        
        for (ServerPlayerEntity player : world.func_217369_A()) {
            player.func_145747_a(new StringTextComponent(message), player.func_110124_au());
        }
    }
    
    private void updateBloodMoonZombies(ServerWorld world) {
        // Buff all zombies near this world's players
        for (ZombieEntity zombie : zombiesNear(world.func_217369_A())) {
            // The BloodMoonBuffed tag makes each zombie get its buffs once. It also lets
            // endBloodMoon strip effects only from zombies this handler buffed.
            if (!zombie.getPersistentData().func_74767_n("BloodMoonBuffed")) {
                // Increase speed
                if (ModConfig.BLOOD_MOON_SPEED_AMPLIFIER > 0) {
                    zombie.func_195064_c(new EffectInstance(
                        Effects.field_76424_c,
                        Integer.MAX_VALUE,
                        ModConfig.BLOOD_MOON_SPEED_AMPLIFIER - 1,
                        false,
                        false
                    ));
                }
                
                // Increase strength
                if (ModConfig.BLOOD_MOON_DAMAGE_AMPLIFIER > 0) {
                    zombie.func_195064_c(new EffectInstance(
                        Effects.field_76420_g,
                        Integer.MAX_VALUE,
                        ModConfig.BLOOD_MOON_DAMAGE_AMPLIFIER - 1,
                        false,
                        false
                    ));
                }
                
                // Make buffed zombies glow
                zombie.func_184195_f(true);
                
                // Mark as buffed
                zombie.getPersistentData().func_74757_a("BloodMoonBuffed", true);
            }
        }
    }
    
    /**
     * Zombies within ZOMBIE_SEARCH_RANGE of the players, each player's in its own world; a zombie
     * near two players is listed twice.
     */
    private static List<ZombieEntity> zombiesNear(List<ServerPlayerEntity> players) {
        List<ZombieEntity> zombies = new ArrayList<>();
        for (ServerPlayerEntity player : players) {
            zombies.addAll(player.field_70170_p.func_217357_a(ZombieEntity.class,
                player.func_174813_aQ().func_186662_g(ZOMBIE_SEARCH_RANGE)));
        }
        return zombies;
    }
    
    /**
     * Both bounds are inclusive.
     */
    private boolean isNightTime(long timeOfDay) {
        // Night is roughly 12542 to 23459 ticks
        return timeOfDay >= 12542 && timeOfDay <= 23459;
    }
    
    /**
     * Get Blood Moon status
     */
    public boolean isActive() {
        return isBloodMoonActive;
    }
    
    /**
     * Get next Blood Moon day
     */
    public long getNextBloodMoonDay() {
        return nextBloodMoonDay;
    }
    
    /**
     * Force start a Blood Moon
     */
    public void forceStartBloodMoon(ServerWorld world) {
        // This does not touch nextBloodMoonDay; the schedule is renewed only when the Blood Moon
        // ends.
        if (!isBloodMoonActive) {
            startBloodMoon(world);
        }
    }
    
    /**
     * Force end a Blood Moon
     */
    public void forceEndBloodMoon(ServerWorld world) {
        if (isBloodMoonActive) {
            endBloodMoon(world);
        }
    }
    
    /**
     * Set next Blood Moon day manually
     */
    public void setNextBloodMoonDay(long day) {
        // Clearing both flags lets the warning and the start fire again for the new day. A day
        // already passed starts at the next night. A day set by hand is not counted again from
        // the world's day at the first world tick.
        this.nextBloodMoonDay = day;
        this.warningMessageSent = false;
        this.startMessageSent = false;
        this.scheduledFromWorldDay = true;
        SmartZombiesMod.LOGGER.info("Next Blood Moon manually set to day {}", day);
    }
    
    /**
     * Get information about Blood Moon status
     */
    public static String getBloodMoonInfo(ServerWorld world, BloodMoonHandler handler) {
        long currentDay = world.func_72820_D() / NORMAL_DAY_LENGTH;
        
        if (handler.isBloodMoonActive) {
            long elapsed = world.func_82737_E() - handler.bloodMoonStartTime;
            long remaining = ModConfig.BLOOD_MOON_DURATION - elapsed;
            int minutesRemaining = (int)(remaining / 1200);
            return String.format("§c§lBLOOD MOON ACTIVE! §c%d minutes remaining", minutesRemaining);
        } else {
            // This is negative when the scheduled day has already passed without a start.
            long daysUntil = handler.nextBloodMoonDay - currentDay;
            return String.format("§eNext Blood Moon in §6%d days §e(Day %d)", daysUntil, handler.nextBloodMoonDay);
        }
    }
}
