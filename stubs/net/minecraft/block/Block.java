// Stand-in for Minecraft 1.16 (no registry serves it): only what the mod calls, under its SRG names.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.material.Material;

/** Each block has one state, its default; a state's id is its place in the order made. */
public class Block {
    private static final List<BlockState> STATES = new ArrayList<>();
    private final BlockState defaultState;

    public Block(Material material) {
        defaultState = new BlockState(this, material);
        STATES.add(defaultState);
    }

    public BlockState func_176223_P() {
        return defaultState;
    }

    public static int func_196246_j(BlockState state) {
        return STATES.indexOf(state);
    }
}
