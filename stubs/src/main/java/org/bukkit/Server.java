// Stand-in for Bukkit's Server: what a plugin asks of its host.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    Logger getLogger();

    CommandSender getConsoleSender();

    String getVersion();

    Collection<Player> getOnlinePlayers();
}
