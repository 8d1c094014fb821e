// Stand-in for Minecraft 1.16 (no registry serves it): only what the mod calls, under its SRG names.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class CarpetBlock extends Block {
    public CarpetBlock(Material material) {
        super(material);
    }
}
