// Stand-in for Minecraft 1.16 (no registry serves it): only what the mod calls, under its SRG names.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187855_gD = new SoundEvent();
    public static final SoundEvent field_194228_if = new SoundEvent();
    public static final SoundEvent field_187674_a = new SoundEvent();
    public static final SoundEvent field_187576_at = new SoundEvent();
}
