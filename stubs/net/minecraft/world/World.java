// Stand-in for Minecraft 1.16 (no registry serves it): only what the mod calls, under its SRG names.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/**
 * Keeps blocks in a map, so an unset position reads as air and setting air removes the entry. The
 * set and destroy calls ignore their flags and drop arguments, and the setter always returns true.
 * Entity queries scan one flat list, and in the nearest-player search a later player wins a tie.
 */
public class World {
    /** The host advances both every tick. */
    public long dayTime, gameTime;
    /** Absent means air. */
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    /** Holds every entity, for the player lists. */
    protected static final AxisAlignedBB EVERYWHERE = new AxisAlignedBB(
            Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY,
            Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);

    public long func_72820_D() {
        return dayTime;
    }

    public long func_82737_E() {
        return gameTime;
    }

    public BlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.func_176223_P());
    }

    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        if (state.func_177230_c() == Blocks.AIR) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    public boolean func_175623_d(BlockPos pos) {
        return !blocks.containsKey(pos);
    }

    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        return blocks.remove(pos) != null;
    }

    public <T extends Entity> T addEntity(T entity) {
        entities.add(entity);
        return entity;
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && box.contains(entity.x, entity.y, entity.z)) {
                T match = type.cast(entity);
                if (filter.test(match)) found.add(match);
            }
        }
        return found;
    }

    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        return func_175647_a(type, box, entity -> true);
    }

    public List<? extends PlayerEntity> func_217369_A() {
        return func_217357_a(PlayerEntity.class, EVERYWHERE);
    }

    /** The nearest player within range of the entity, or null. */
    public PlayerEntity func_217362_a(Entity from, double range) {
        PlayerEntity nearest = null;
        double nearestSq = range * range;
        for (Entity entity : entities) {
            double dx = entity.x - from.x, dy = entity.y - from.y, dz = entity.z - from.z;
            double distanceSq = dx * dx + dy * dy + dz * dz;
            if (entity instanceof PlayerEntity && entity != from && distanceSq <= nearestSq) {
                nearest = (PlayerEntity) entity;
                nearestSq = distanceSq;
            }
        }
        return nearest;
    }

    /** A client effect such as particles: nothing to do on the server. */
    public void func_217379_c(int type, BlockPos pos, int data) {
    }
}
