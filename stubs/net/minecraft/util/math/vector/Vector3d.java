// Stand-in for Minecraft 1.16 (no registry serves it): only what the mod calls, under its SRG names.
package net.minecraft.util.math.vector;

public class Vector3d {
    /** x and z; the mod reads no y. */
    public final double field_72450_a, field_72449_c;

    public Vector3d(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72449_c = z;
    }
}
