// Stand-in for Bukkit's CommandSender: who typed a command, and gets its answers.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
