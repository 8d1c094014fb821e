// Stand-in for Minecraft 1.16 (no registry serves it): only what the mod calls, under its SRG names.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class Entity {
    public final World field_70170_p;
    public double x, y, z;
    public Vector3d motion = new Vector3d(0, 0, 0);
    /** Yaw in degrees. */
    public float field_70177_z;
    private final String name;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundNBT persistentData = new CompoundNBT();
    private boolean glowing;

    public Entity(World world, String name, double x, double y, double z) {
        this.field_70170_p = world;
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos func_233580_cy_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** The entity's box, here the point at its feet. */
    public AxisAlignedBB func_174813_aQ() {
        return new AxisAlignedBB(x, y, z, x, y, z);
    }

    public Vector3d func_213322_ci() {
        return motion;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public ITextComponent func_200200_C_() {
        return new StringTextComponent(name);
    }

    public CompoundNBT getPersistentData() {
        return persistentData;
    }

    /** Sound is the client's: nothing to do on the server. */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
    }

    public void func_184195_f(boolean glowing) {
        this.glowing = glowing;
    }

    public boolean isGlowing() {
        return glowing;
    }
}
