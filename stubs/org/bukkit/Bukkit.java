// Stand-in for Bukkit: the running server, also the plug-in and services manager and the scheduler.
package org.bukkit;

import lombok.Getter;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_13_R2.CraftServer;
import org.bukkit.entity.Player;

public final class Bukkit {
    @Getter
    private static CraftServer server, pluginManager, servicesManager, scheduler;

    /**
     * Replaces any earlier server; Bukkit throws if one is already set.
     */
    public static void setServer(CraftServer server) {
        Bukkit.server = Bukkit.pluginManager = Bukkit.servicesManager = Bukkit.scheduler = server;
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }

    public static Player getPlayerExact(String name) {
        return server.players.get(name);
    }
}
