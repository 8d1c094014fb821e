// Stand-in for Minecraft 1.16 (no registry serves it): only what the mod calls, under its SRG names.
package net.minecraft.world.server;

import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class ServerWorld extends World {
    public int clearWeatherTime, rainTime;
    public boolean raining, thundering;
    private final MinecraftServer server;

    /** A world of the given server, such as the overworld or the nether. */
    public ServerWorld(MinecraftServer server) {
        this.server = server;
        server.worlds.add(this);
    }

    public MinecraftServer func_73046_m() {
        return server;
    }

    @Override
    public List<ServerPlayerEntity> func_217369_A() {
        return func_217357_a(ServerPlayerEntity.class, EVERYWHERE);
    }

    public void func_241113_a_(int clearWeatherTime, int rainTime, boolean raining, boolean thundering) {
        this.clearWeatherTime = clearWeatherTime;
        this.rainTime = rainTime;
        this.raining = raining;
        this.thundering = thundering;
    }
}
