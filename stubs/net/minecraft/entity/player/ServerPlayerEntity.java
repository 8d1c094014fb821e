// Stand-in for Minecraft 1.16 (no registry serves it): only what the mod calls, under its SRG names.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    /** Each chat message the player has received, as the player sees it. */
    public final List<String> chat = new ArrayList<>();

    public ServerPlayerEntity(ServerWorld world, String name, double x, double y, double z) {
        super(world, name, x, y, z);
    }

    public void func_145747_a(ITextComponent message, UUID sender) {
        chat.add(message.getString());
    }
}
