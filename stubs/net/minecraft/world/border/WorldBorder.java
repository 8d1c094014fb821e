// Stand-in for Minecraft 1.16 (no registry serves it): only what the mod calls, under its SRG names.
package net.minecraft.world.border;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.shapes.VoxelShape;

public class WorldBorder {
    private static final double HALF_SIZE = 3.0E7;

    public VoxelShape func_222521_a() {
        return new VoxelShape(new AxisAlignedBB(-HALF_SIZE, Double.NEGATIVE_INFINITY, -HALF_SIZE,
                HALF_SIZE, Double.POSITIVE_INFINITY, HALF_SIZE));
    }
}
