package io.cyrerio.messageoverhead;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import standin.ArmorStand;
import standin.StandInServer;

/**
 * Starts the stand-in server in the test's JVM and loads the plugin from the test class path
 * through its plugin.yml, as the server loads a plugin jar.
 */
abstract class ServerTest {
    @TempDir
    File dir;
    final List<String> console = new ArrayList<>();
    StandInServer server;

    void start(String version, String... present) throws Exception {
        server = new StandInServer(version, dir, console::add, present);
        server.load(getClass().getClassLoader());
    }

    @AfterEach
    void stop() {
        if (server != null)
            server.stop();
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++)
            server.tick();
    }

    Path config() {
        return dir.toPath().resolve("plugins/MessageOverhead/config.yml");
    }

    /** Sets each "key: value" in the data folder's config.yml, or in the default one before it exists. */
    void edit(String... entries) throws Exception {
        Path from = Files.exists(config()) ? config() : Paths.get(getClass().getResource("/config.yml").toURI());
        String text = new String(Files.readAllBytes(from), StandardCharsets.UTF_8);
        for (String entry : entries)
            text = text.replaceAll("(?m)^" + entry.split(":")[0] + ":.*$", Matcher.quoteReplacement(entry));
        Files.createDirectories(config().getParent());
        Files.write(config(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** The stands in the world, each as "name at x y z", bottom line first. */
    List<String> stands() {
        return server.handle.getEntities().stream().map(s -> s.getCustomName().getText() + " at " + s.position()).collect(Collectors.toList());
    }

    ArmorStand stand(int index) {
        return server.handle.getEntities().get(index);
    }

    List<String> printed(String start) {
        return console.stream().filter(line -> line.startsWith(start)).collect(Collectors.toList());
    }
}
