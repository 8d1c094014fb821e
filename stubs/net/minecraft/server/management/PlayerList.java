// Stand-in for Minecraft 1.16 (no registry serves it): only what the mod calls, under its SRG names.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;

public class PlayerList {
    private final MinecraftServer server;

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** The players in all of the server's worlds. */
    public List<ServerPlayerEntity> func_181057_v() {
        List<ServerPlayerEntity> players = new ArrayList<>();
        for (ServerWorld world : server.worlds) players.addAll(world.func_217369_A());
        return players;
    }
}
