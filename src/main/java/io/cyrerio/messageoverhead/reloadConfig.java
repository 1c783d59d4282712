package io.cyrerio.messageoverhead;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Executor of the moh and messageoverhead commands: "reload" re-reads config.yml from the data
 * folder and applies it. Any other use returns false, so the server shows the command's usage.
 */
public class reloadConfig implements CommandExecutor {
    private final Main plugin;

    public reloadConfig(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length != 1 || !args[0].equalsIgnoreCase("reload"))
            return false;
        plugin.reloadConfig();
        plugin.saveParam();
        sender.sendMessage("config.yml reloaded");
        return true;
    }
}
