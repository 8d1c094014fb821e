// Stand-in for Minecraft 1.16 (no registry serves it): only what the mod calls, under its SRG names.
package net.minecraft.world.server;

import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.World;

public class ServerWorld extends World {
    public int clearWeatherTime, rainTime;
    public boolean raining, thundering;

    public List<ServerPlayerEntity> func_217369_A() {
        return func_217357_a(ServerPlayerEntity.class, func_175723_af().func_222521_a().func_197752_a());
    }

    public void func_241113_a_(int clearWeatherTime, int rainTime, boolean raining, boolean thundering) {
        this.clearWeatherTime = clearWeatherTime;
        this.rainTime = rainTime;
        this.raining = raining;
        this.thundering = thundering;
    }
}
