// Replaces the maker's library.
package me.elnelix.commons.util;

import java.util.List;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Players {
    public static Player getPlayer(String name) {
        return Bukkit.getPlayerExact(name);
    }

    public static void sendMessage(CommandSender sender, List<String> lines) {
        lines.forEach(line -> sender.sendMessage(ChatColor.translateAlternateColorCodes('&', line)));
    }
}
