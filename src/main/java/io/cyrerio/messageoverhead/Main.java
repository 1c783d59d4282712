/*
 * Shows each player's latest chat message as floating text above their head for a configurable
 * number of seconds. saveParam copies the config into static fields, which the version classes
 * read for sound and particle settings. The chat handler hands its work to a main-thread task.
 * That task formats the text, replaces the player's previous bubble, plays effects and schedules
 * removal. The move handler keeps a bubble above its player, and quitting or disabling the plugin
 * removes it.
 */
package io.cyrerio.messageoverhead;

import com.github.fierioziy.particlenativeapi.api.ParticleNativeAPI;
import com.github.fierioziy.particlenativeapi.api.Particles_1_13;
import com.github.fierioziy.particlenativeapi.core.ParticleNativeCore;

import java.util.HashMap;
import java.util.Map;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener, thisPlug {

    private static Main instance;
    public ParticleNativeAPI api = null;
    public Particles_1_13 particles = null;

    /**
     * Keyed by player name, holding that player's most recent bubble. Entries are replaced on the
     * next chat or deleted on quit. The timed removal kills the entities but leaves the entry in
     * place.
     */
    private static volatile Map<String, BubbleMessage> BubbleChat = new HashMap<>();

    /**
     * These values are defaults until saveParam overwrites them; particleRadius is never read from
     * the config.
     */
    public static boolean particleEnable = true;
    public static double particleRadius = 10;
    public static boolean soundEnable = true;
    public static String soundType = "entity.ender_pearl.throw";
    public static double biasY = 2.15;
    /**
     * Measured in seconds and converted to ticks when the removal is scheduled.
     */
    public static int delay = 5;
    public static boolean EnablePlaceholderAPI = false;

    @Override
    public void saveParam() {
        particleEnable = getConfig().getBoolean("particleEnable");
        soundEnable = getConfig().getBoolean("soundEnable");
        soundType = getConfig().getString("soundType");
        biasY = getConfig().getDouble("biasY");
        delay = getConfig().getInt("delay");
        // When ParticleNativeAPI is absent, api and particles stay null. The version classes check
        // particleEnable before they touch particles.
        if (Bukkit.getPluginManager().getPlugin("ParticleNativeAPI") == null)
            particleEnable = false;
        if (particleEnable) {
            api = ParticleNativeCore.loadAPI(this);
            particles = api.getParticles_1_13();
        }
        // Nothing resets this to false, so it stays true across reloads once it has been set.
        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null)
            EnablePlaceholderAPI = true;
    }

    @Override
    public void onEnable() {
        super.onEnable();
        // saveDefaultConfig runs before saveParam so the keys that saveParam reads already exist.
        saveDefaultConfig();
        saveParam();
        getServer().getPluginManager().registerEvents(this, this);
        getCommand("moh").setExecutor(new reloadConfig(this));
        getCommand("messageoverhead").setExecutor(new reloadConfig(this));
        getServer().getConsoleSender().sendMessage(getServer().getVersion());
        instance = this;
    }

    @Override
    public void onDisable() {
        super.onDisable();
        for (BubbleMessage message : BubbleChat.values())
            message.remove();
    }

    @EventHandler
    public void onLeave(PlayerQuitEvent e) {
        if (BubbleChat.containsKey(e.getPlayer().getName())) {
            BubbleChat.get(e.getPlayer().getName()).remove();
            BubbleChat.remove(e.getPlayer().getName());
        }
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onChat(AsyncPlayerChatEvent e) {
        // Entities must be spawned on the main thread
        Bukkit.getScheduler().runTask(this, () -> {
            // The message is read when this task runs, after later-priority handlers have had the
            // chance to change it or cancel the event.
            if (e.isCancelled() || e.getMessage() == null)
                return;
            // Placeholders in the config template are expanded first and %message% is substituted
            // afterwards. Placeholder text typed by the player is therefore left as typed.
            String message = EnablePlaceholderAPI ? PlaceholderAPI.setPlaceholders(e.getPlayer(), getConfig().getString("formated")).replace("%message%", e.getMessage())
                    : getConfig().getString("formated").replace("%message%", e.getMessage());

            Player player = e.getPlayer();
            // The bubble's base sits biasY above the player's feet; a player at y=64 with the
            // default bias gives a base of y=66.15.
            Location locEntity = new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX(), e.getPlayer().getLocation().getY() + biasY, e.getPlayer().getLocation().getZ());
            // The previous bubble's entities are removed before the new one spawns, and the put
            // below replaces its map entry.
            if (BubbleChat.containsKey(player.getName()))
                BubbleChat.get(player.getName()).remove();

            BubbleMessage BubbleMsg = new BubbleMessage(message, locEntity, particles, getServer().getVersion());
            BubbleChat.put(player.getName(), BubbleMsg);

            new BukkitRunnable() {
                public void run() {
                    BubbleMsg.remove();
                }
            }.runTaskLater(this, 20 * delay);
            BubbleMsg.sound();
            BubbleMsg.particle();
        });
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onMove(PlayerMoveEvent e) {
        // The base point is computed the same way as in onChat, so a bubble keeps its offset above
        // the player as they move.
        Location locEntity = new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX(), e.getPlayer().getLocation().getY() + biasY, e.getPlayer().getLocation().getZ());
        if (BubbleChat.containsKey(e.getPlayer().getName())) {
            BubbleChat.get(e.getPlayer().getName()).setPosition(locEntity);
        }
    }

    /**
     * Returns null until onEnable has finished.
     */
    public static Main getInstance(){
        return instance;
    }
}
