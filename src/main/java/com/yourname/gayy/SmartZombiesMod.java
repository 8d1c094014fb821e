package com.yourname.gayy;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The mod's start: Forge constructs it once and its handlers then run on every world tick.
 */
@Mod("gayy")
public class SmartZombiesMod {
    public static final Logger LOGGER = LogManager.getLogger();

    /** The registered Blood Moon handler, for callers of its public methods. */
    public static BloodMoonHandler bloodMoonHandler;

    public SmartZombiesMod() {
        bloodMoonHandler = new BloodMoonHandler();
        MinecraftForge.EVENT_BUS.register(bloodMoonHandler);
        MinecraftForge.EVENT_BUS.register(new ZombieTrapHandler());
    }
}
