// Stand-in for Minecraft 1.16 (no registry serves it): only what the mod calls, under its SRG names.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Blocks {
    private static final Material SOLID = new Material(true, false);
    /** Neither solid nor replaceable: carpets, plates, webs, redstone dust. */
    private static final Material THIN = new Material(false, false);
    private static final Material OPEN = new Material(false, true);

    public static final Block AIR = new Block(OPEN);
    /** Plain solid ground, for the host's world. */
    public static final Block GROUND = new Block(SOLID);

    public static final Block field_150357_h = new Block(SOLID); // bedrock
    public static final Block field_150378_br = new Block(SOLID); // the other block pits stop at
    public static final Block field_150335_W = new Block(SOLID); // TNT
    public static final Block field_196814_hQ = new Block(SOLID); // magma block
    public static final Block field_150451_bX = new Block(SOLID); // shown by the trap particle
    public static final Block field_150353_l = new Block(OPEN); // lava
    public static final Block field_196553_aF = new Block(THIN); // cobweb
    public static final Block field_150488_af = new Block(THIN); // redstone dust
    public static final Block field_150456_au = new PressurePlateBlock(THIN);

    public static final Block field_196725_fI = new CarpetBlock(THIN);
    public static final Block field_196731_fL = new CarpetBlock(THIN);
    public static final Block field_196737_fO = new CarpetBlock(THIN);
    public static final Block field_196747_fT = new CarpetBlock(THIN);
    public static final Block field_196749_fU = new CarpetBlock(THIN);
    public static final Block field_196751_fV = new CarpetBlock(THIN);
    public static final Block field_196753_fW = new CarpetBlock(THIN);
}
