// Stand-in server: loads a plugin jar as a server does and runs it from a console, with one world
// of the chosen version, a main thread that ticks 20 times a second, and players driven by
// console lines. Not a game server: nothing is simulated beyond what the plugin calls.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Consumer;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
    private static final String USAGE = "Usage: java -jar <stubs jar> <1.13.x to 1.17.x> <plugin.jar> [ParticleNativeAPI] [PlaceholderAPI]";
    private static final String LINES = "Console: join <player> <x> <y> <z> | chat <player> <text> | move <player> <x> <y> <z> | quit <player> | stop | <command>";
    private static final Map<String, String> PACKAGES = new LinkedHashMap<>();

    static {
        PACKAGES.put("1.13", "v1_13_R2");
        PACKAGES.put("1.14", "v1_14_R1");
        PACKAGES.put("1.15", "v1_15_R1");
        PACKAGES.put("1.16", "v1_16_R3");
        PACKAGES.put("1.17", "v1_17_R1");
    }

    private final String version;
    private final File root;
    private final Consumer<String> console;
    private final CommandSender consoleSender;
    private final Logger logger = Logger.getAnonymousLogger();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, Player> players = new LinkedHashMap<>();
    public final World world;
    /** The server's own world under {@link #world}, with the entities in it. */
    public final ServerWorld handle;

    /**
     * A server of the given version whose plugins keep their data under root/plugins, printing on
     * console. Each name in present stands for a plugin that getPlugin finds.
     */
    public StandInServer(String version, File root, Consumer<String> console, String... present) throws ReflectiveOperationException {
        String pkg = PACKAGES.get(version.replaceFirst("^(1\\.\\d+)(\\.\\d+)?$", "$1"));
        if (pkg == null)
            throw new IllegalArgumentException("Supported versions: 1.13.x to 1.17.x, not " + version);
        this.version = version;
        this.root = root;
        this.console = console;
        this.consoleSender = console::accept;
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                console.accept("[" + record.getLevel() + "] " + record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        for (String name : present)
            pluginManager.addPlugin(() -> name);
        world = (World) Class.forName("org.bukkit.craftbukkit." + pkg + ".CraftWorld")
                .getConstructor(String.class, Consumer.class).newInstance("world", console);
        handle = (ServerWorld) world.getClass().getMethod("getHandle").invoke(world);
        Bukkit.setServer(this);
    }

    /** Loads the plugin whose plugin.yml and classes the loader holds, and enables it. */
    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        // Unlike Bukkit, this stub never calls onLoad and does not check depend or softdepend from
        // plugin.yml, so the plugin goes straight from construction to onEnable.
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(root, "plugins/" + name), loader);
        pluginManager.addPlugin(plugin);
        plugin.onEnable();
        return plugin;
    }

    public Player join(String name, double x, double y, double z) {
        Player player = new Player(name, new Location(world, x, y, z));
        players.put(name, player);
        console.accept(name + " joined");
        return player;
    }

    /** Fires the chat event on a thread of its own, as chat comes off the main thread, and waits for it. */
    public void chat(String name, String text) throws InterruptedException {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player(name), text);
        Thread chat = new Thread(() -> pluginManager.callEvent(event), "chat");
        chat.start();
        chat.join();
    }

    public void move(String name, double x, double y, double z) {
        Player player = player(name);
        // Bukkit fires PlayerMoveEvent with the from and to locations before the move, so a
        // listener can cancel it. Here the player has already moved, and the event holds only the
        // player.
        player.teleport(new Location(world, x, y, z));
        pluginManager.callEvent(new PlayerMoveEvent(player));
    }

    public void quit(String name) {
        pluginManager.callEvent(new PlayerQuitEvent(player(name)));
        players.remove(name);
        console.accept(name + " left");
    }

    /** Runs a command of the console sender, such as "moh reload". */
    public void command(String line) {
        String[] words = line.trim().split(" +");
        // Bukkit matches commands by name, alias or plugin prefix and checks the sender's
        // permission. Here only a plain declared name matches, and the first plugin in load order
        // that declares it runs it.
        for (Plugin plugin : pluginManager.getPlugins()) {
            PluginCommand command = plugin instanceof JavaPlugin ? ((JavaPlugin) plugin).getCommand(words[0]) : null;
            if (command != null) {
                command.execute(consoleSender, words[0], Arrays.copyOfRange(words, 1, words.length));
                return;
            }
        }
        console.accept("Unknown command: " + words[0]);
    }

    public void tick() {
        scheduler.tick();
    }

    public void stop() {
        // Bukkit disables plugins in reverse load order and drops their tasks and listeners. Here
        // onDisable runs in load order, and the tasks and listeners stay registered.
        for (Plugin plugin : pluginManager.getPlugins())
            if (plugin instanceof JavaPlugin)
                ((JavaPlugin) plugin).onDisable();
    }

    /** Runs one console line; a line that can't be run prints why, and the server goes on. */
    public void run(String line) throws InterruptedException {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "join":
                    join(words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                    break;
                case "chat":
                    chat(words[1], line.trim().split(" +", 3)[2]);
                    break;
                case "move":
                    move(words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                    break;
                case "quit":
                    quit(words[1]);
                    break;
                case "":
                    break;
                default:
                    command(line);
            }
        } catch (IndexOutOfBoundsException e) {
            console.accept(LINES);
        } catch (IllegalArgumentException e) {
            console.accept(e.getMessage());
        }
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null)
            throw new IllegalArgumentException("No player named " + name);
        return player;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public CommandSender getConsoleSender() {
        return consoleSender;
    }

    @Override
    public String getVersion() {
        return "stand-in (MC: " + version + ")";
    }

    @Override
    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server;
        try {
            server = new StandInServer(args[0], new File("."), System.out::println, Arrays.copyOfRange(args, 2, args.length));
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println(e instanceof IllegalArgumentException ? e.getMessage() : USAGE);
            return;
        }
        server.load(new URLClassLoader(new URL[]{new File(args[1]).toURI().toURL()}, StandInServer.class.getClassLoader()));
        System.out.println(LINES);
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; )
                    lines.add(line);
            } catch (Exception ignored) {
                // the console is gone: stop as below
            }
            lines.add("stop");
        }, "console");
        reader.setDaemon(true);
        reader.start();
        while (true) {
            try {
                for (String line; (line = lines.poll()) != null; ) {
                    if (line.trim().equals("stop")) {
                        server.stop();
                        return;
                    }
                    server.run(line);
                }
                server.tick();
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
            Thread.sleep(50);
        }
    }
}
