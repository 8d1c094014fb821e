// Stand-in for Minecraft 1.16 (no registry serves it): only what the mod calls, under its SRG names.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.management.PlayerList;
import net.minecraft.world.server.ServerWorld;

public class MinecraftServer {
    /** Every world of this server; a ServerWorld adds itself. */
    public final List<ServerWorld> worlds = new ArrayList<>();
    private final PlayerList playerList = new PlayerList(this);

    public PlayerList func_184103_al() {
        return playerList;
    }
}
