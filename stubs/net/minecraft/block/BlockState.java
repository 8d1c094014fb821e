// Stand-in for Minecraft 1.16 (no registry serves it): only what the mod calls, under its SRG names.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockState {
    private final Block block;
    private final Material material;

    public BlockState(Block block, Material material) {
        this.block = block;
        this.material = material;
    }

    public Block func_177230_c() {
        return block;
    }

    public Material func_185904_a() {
        return material;
    }
}
