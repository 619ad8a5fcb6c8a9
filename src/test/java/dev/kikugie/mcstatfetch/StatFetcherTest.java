/*
 * Runs the stubbed client entry point with stat arguments and chat lines. It then checks the
 * statistics file written under the temporary game directory and the chat text printed to standard
 * output.
 */
package dev.kikugie.mcstatfetch;

import java.io.*;
import java.nio.file.*;

import net.minecraft.*;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class StatFetcherTest {
    @TempDir Path gameDir;

    /**
     * Sets the game directory to the temporary folder, feeds the input as chat, and returns the
     * captured output as chat text.
     */
    private String run(String input, String... stats) throws Exception {
        System.setProperty("user.dir", gameDir.toString());
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        var chat = new ByteArrayOutputStream();
        System.setOut(new PrintStream(chat));
        Main.main(stats);
        return chat.toString().strip();
    }

    @Test
    void fetchStatsSavesPositiveCounts() throws Exception {
        var chat = run("/fetch_stats", "mined:stone=12", "mined:dirt=-3", "custom:jump=7", "used:apple=0");
        var file = gameDir.resolve("statistics").toFile().listFiles()[0];
        // Whitespace is removed so that layout does not matter. Dirt at -3 and apple at 0 are left
        // out, and so is the used type, which then has no entries.
        assertEquals("{\"mined\":{\"stone\":12},\"custom\":{\"jump\":7}}", Files.readString(file.toPath()).replaceAll("\\s", ""));
        assertEquals("Saves player statistics to " + file.getName(), chat);
    }

    @Test
    void fetchStatsOutsideWorldFails() throws Exception {
        assertEquals("Unable to request statistics", run("/fetch_stats"));
    }

    @Test
    void failedSaveIsReported() throws Exception {
        // A plain file named statistics takes the place where the folder must go, so saving fails.
        Files.createFile(gameDir.resolve("statistics"));
        assertEquals("Failed to save the statistics file", run("/fetch_stats", "mined:stone=1"));
    }

    @Test
    void unrequestedStatsAreIgnored() throws Exception {
        run("", "mined:stone=1");
        // With no chat input, no command runs. This request then makes a stats packet arrive that
        // no command asked for.
        class_310.method_1551().method_1562().method_52787(new class_2799(class_2799.class_2800.field_12775));
        assertFalse(Files.exists(gameDir.resolve("statistics")));
    }
}
