// Stand-in for the Minecraft client with Fabric and Mixin: stats as TYPE:VALUE=COUNT arguments, chat on stdin.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import dev.kikugie.mcstatfetch.StatFetcher;
import dev.kikugie.mcstatfetch.mixin.ClientPacketListenerMixin;

import java.util.Scanner;

import net.fabricmc.fabric.api.client.command.v2.*;
import net.minecraft.*;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Imitates client start-up in order. It initializes the mod, collects its commands, builds server
 * stats from the arguments, and wires a connection that runs the mixin handler after each stats
 * packet. Only then does it read chat.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        new StatFetcher().onInitializeClient();
        var dispatcher = new CommandDispatcher<FabricClientCommandSource>();
        // Each listener on the shared static list gets the fresh dispatcher, with null for
        // registry access.
        ClientCommandRegistrationCallback.EVENT.forEach(listener -> listener.register(dispatcher, null));
        var handler = ClientPacketListenerMixin.class.getDeclaredMethod("onReceivedStats", class_2617.class, CallbackInfo.class);
        handler.setAccessible(true);

        var stats = new class_3469();
        for (var arg : args) {
            // For example, "mined:stone=12" splits into mined, stone and 12. This gives the stat
            // "minecraft.mined:minecraft.stone" under type "minecraft:mined" with count 12.
            var parts = arg.split("[:=]");
            var stat = new class_3445<>("minecraft.%s:minecraft.%s".formatted(parts[0], parts[1]));
            class_7923.field_41193.computeIfAbsent("minecraft:" + parts[0], id -> new class_3448<>()).add(stat);
            stats.put(stat, Integer.parseInt(parts[2]));
        }
        var client = class_310.method_1551();
        // With no arguments there is no player or connection, which stands for being outside a
        // world.
        client.field_1724 = args.length == 0 ? null : new class_746();
        client.connection = args.length == 0 ? null : new class_634(stats) {
            @Override
            public void method_11129(class_2617 packet) {
                // Runs super first, so the counts are already in the player's handler when the
                // mixin method runs.
                super.method_11129(packet);
                try {
                    handler.invoke(new ClientPacketListenerMixin(), packet, new CallbackInfo("method_11129", false));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };

        // Splits input at any line break and dispatches only lines starting with "/", without the
        // slash. The source prints errors to standard output.
        new Scanner(System.in).useDelimiter("\\R").tokens().filter(line -> line.startsWith("/"))
                .forEach(line -> dispatcher.execute(line.substring(1), message -> System.out.println(message.getString())));
    }
}
