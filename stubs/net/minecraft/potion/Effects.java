// Stand-in for Minecraft 1.16 (no registry serves it): only what the mod calls, under its SRG names.
package net.minecraft.potion;

public class Effects {
    public static final Effect field_76424_c = new Effect(); // speed
    public static final Effect field_76420_g = new Effect(); // strength
}
