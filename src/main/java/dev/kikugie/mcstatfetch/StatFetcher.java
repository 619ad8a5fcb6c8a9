/*
 * Registers a client command, fetch_stats, whose handler records the request time and sends a
 * class_2799 packet. When the injected listener later calls onReceiveStats, the stored counters
 * are grouped per registry entry, written as pretty-printed JSON in the game directory's
 * statistics folder, and reported to the player in chat. REQUEST_STAMP links the two halves: it is
 * set only by a request that reaches the send step and is cleared after every save attempt.
 */
package dev.kikugie.mcstatfetch;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2799;
import net.minecraft.class_310;
import net.minecraft.class_3448;
import net.minecraft.class_3469;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StatFetcher implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("template");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Non-null only between a sent request and the next handled response; it also supplies the
     * timestamp in the file name.
     */
    @Nullable private static Instant REQUEST_STAMP = null;

    @Override
    public void onInitializeClient() {
        // The command always returns 1, even when onRequestStats reports an error instead of
        // sending.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, access) -> dispatcher.register(ClientCommandManager.literal("fetch_stats").executes(ctx -> {
            onRequestStats(ctx);
            return 1;
        })));
    }

    public static void onRequestStats(CommandContext<FabricClientCommandSource> ctx) {
        var client = class_310.method_1551();
        var connection = client.method_1562();
        // Returns before REQUEST_STAMP is touched, so a failed request leaves nothing pending.
        if (client.field_1724 == null || connection == null) {
            ctx.getSource().sendError(class_2561.method_43470("Unable to request statistics"));
            return;
        }
        REQUEST_STAMP = Instant.now();
        var packet = new class_2799(class_2799.class_2800.field_12775);
        connection.method_52787(packet);
    }

    public static void onReceiveStats() {
        var client = class_310.method_1551();
        // Without a pending stamp, responses that fetch_stats did not trigger are skipped and no
        // file is written.
        if (REQUEST_STAMP == null || client.field_1724 == null)
            return;

        // Stats received
        var stats = client.field_1724.method_3143();
        var counts = new LinkedHashMap<String, Map<String, Integer>>();

        // Parse and populate all statistics
        for (var holder : class_7923.field_41193.method_40295()) {
            // Only the text after the last colon becomes the key, so "a:b" is stored as "b".
            var name = holder.method_55840().split(":");
            var values = populateStats(holder.comp_349(), stats);
            if (!values.isEmpty()) counts.put(name[name.length - 1], values);
        }

        try {
            // Save to disk
            var time = LocalDateTime.ofInstant(REQUEST_STAMP.truncatedTo(ChronoUnit.SECONDS), ZoneId.systemDefault());
            // Truncating to seconds drops the fractional part, and colons are replaced so the time
            // text can be used in a file name; a time of 12:30:05 appears as 12-30-05.
            var filename = "Stats-%s.json".formatted(time.toString().replace(':', '-'));
            var location = FabricLoader.getInstance().getGameDir().resolve("statistics");
            var file = location.resolve(filename);

            Files.createDirectories(location);
            // CREATE with TRUNCATE_EXISTING replaces a file left by an earlier request made in the
            // same second.
            Files.writeString(file, GSON.toJson(counts), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);

            // Inform player on completion
            var style = class_2583.field_24360.method_30938(true).method_10958(new class_2558.class_10607(file));
            var message = class_2561.method_43470("Saves player statistics to ").method_10852(class_2561.method_43470(filename).method_27696(style));
            //noinspection DataFlowIssue - client.player's NULL state is already handled
            client.field_1724.method_7353(message, false);
        } catch (IOException e) {
            var message = class_2561.method_43470("Failed to save the statistics file").method_27692(class_124.field_1061);
            LOGGER.error(message.getString(), e);
            //noinspection DataFlowIssue
            client.field_1724.method_7353(message, false);
        } finally {
            // Clearing in finally means a failed write also ends the pending request, so a
            // repeated response is ignored.
            REQUEST_STAMP = null;
        }
    }

    /**
     * Reads each stat of the given type from the counter and keys it by the text after the last
     * dot of method_1225, so a name ending ".jump" with a value of 3 yields jump=3. Zero and
     * negative values are skipped, so a type with no recorded stats returns an empty map, which
     * the caller then omits.
     */
    private static <T> Map<String, Integer> populateStats(class_3448<T> type, class_3469 counter) {
        var counts = new LinkedHashMap<String, Integer>();
        for (var stat : type) {
            var value = counter.method_15025(stat);
            if (value <= 0) continue;
            var name = stat.method_1225().split("\\.");
            counts.put(name[name.length - 1], value);
        }
        return counts;
    }
}
