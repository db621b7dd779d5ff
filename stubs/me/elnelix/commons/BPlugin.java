// Replaces the maker's library.
package me.elnelix.commons;

import com.google.common.collect.Sets;

import java.util.Set;

import lombok.*;

import me.elnelix.commons.register.Registrable;
import me.elnelix.commons.register.command.BCommand;
import me.elnelix.commons.register.worker.BWorker;

import org.bukkit.*;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BPlugin extends JavaPlugin {
    private final Set<Object> registered = Sets.newHashSet();
    @Getter
    protected final BPlugin console = this;

    @Override
    public void onEnable() {
        enable();
    }

    public abstract void enable();

    @SneakyThrows
    public void register(Class<?>... classes) {
        for (Class<?> type : classes) {
            Object instance;
            try {
                instance = type.getMethod("get").invoke(null);
            } catch (NoSuchMethodException e) {
                instance = type.newInstance();
            }
            this.registered.add(instance);

            if (instance instanceof Registrable) {
                ((Registrable) instance).register();
            }
            if (instance instanceof BWorker) {
                ((BWorker) instance).register(this);
            }
            if (instance instanceof BCommand) {
                getCommand(((BCommand) instance).getAliases().get(0)).setExecutor((BCommand) instance);
            }
        }
    }

    public boolean isRegistered(Object instance) {
        return this.registered.contains(instance);
    }

    public void info(String message) {
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "[" + getName() + "] " + message));
    }

    public void warn(String message) {
        info("&e" + message);
    }
}
