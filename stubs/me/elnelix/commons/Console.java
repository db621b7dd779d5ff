// Replaces the maker's library me.elnelix.commons.
package me.elnelix.commons;

import lombok.RequiredArgsConstructor;

import org.bukkit.*;
import org.bukkit.plugin.java.JavaPlugin;

@RequiredArgsConstructor
public class Console {
    private final JavaPlugin plugin;

    public void info(String message) {
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "[" + this.plugin.getName() + "] " + message));
    }

    public void warn(String message) {
        info("&e" + message);
    }
}
