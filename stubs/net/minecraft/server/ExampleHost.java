// Example host standing in for a Forge server (Minecraft and Forge can't be run here): it loads the
// mod as Forge does and runs a world's tick loop as the server would.
package net.minecraft.server;

import java.util.UUID;

import com.yourname.gayy.SmartZombiesMod;
import net.minecraft.block.Blocks;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ExampleHost {
    /** Runs the number of in-game days given as the argument, 12 by default. */
    public static void main(String[] args) {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        long days = args.length > 0 ? Long.parseLong(args[0]) : 12;
        System.out.println("Example host: starting mod gayy for " + days + " days");
        new SmartZombiesMod();

        ServerWorld world = flatWorld();
        world.addEntity(new ServerPlayerEntity(world, "Steve", 0.5, 64, 0.5) {
            @Override
            public void func_145747_a(ITextComponent message, UUID sender) {
                super.func_145747_a(message, sender);
                System.out.println("[chat to " + func_200200_C_().getString() + "] " + message.getString());
            }
        });
        for (int i = 0; i < 4; i++) {
            ZombieEntity zombie = world.addEntity(new ZombieEntity(world, 6.5 + 2 * i, 64, 6.5));
            // What {ForgeData:{IsTrapper:1b}} gives a summoned zombie in the game
            zombie.getPersistentData().func_74757_a("IsTrapper", i < 2);
        }

        for (long tick = 0; tick < days * 24000L; tick++) {
            tick(world);
        }
        System.out.println("Example host: stopped on day " + world.func_72820_D() / 24000L);
    }

    /** Ground from y 56 to 63 over 32 by 32 blocks around the origin, air above. */
    public static ServerWorld flatWorld() {
        ServerWorld world = new ServerWorld(new MinecraftServer());
        for (int x = -16; x < 16; x++) {
            for (int z = -16; z < 16; z++) {
                for (int y = 56; y < 64; y++) {
                    world.func_180501_a(new BlockPos(x, y, z), Blocks.GROUND.func_176223_P(), 3);
                }
            }
        }
        return world;
    }

    /** One server tick: START, then both clocks advance by one, then END. */
    public static void tick(World world) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, world));
        world.dayTime++;
        world.gameTime++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
    }
}
