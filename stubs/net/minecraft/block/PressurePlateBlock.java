// Stand-in for Minecraft 1.16 (no registry serves it): only what the mod calls, under its SRG names.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class PressurePlateBlock extends Block {
    public PressurePlateBlock(Material material) {
        super(material);
    }
}
