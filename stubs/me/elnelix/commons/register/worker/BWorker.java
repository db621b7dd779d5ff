// Replaces the maker's library.
package me.elnelix.commons.register.worker;

import lombok.Setter;

import me.elnelix.commons.BPlugin;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;

@Setter
public abstract class BWorker implements Runnable, Listener {
    protected BPlugin plugin;
    private long period;
    private boolean sync = true;

    public void onRegister() {
    }

    public void onUnregister() {
    }

    @Override
    public void run() {
    }

    public void register(BPlugin plugin) {
        this.plugin = plugin;
        onRegister();
        Bukkit.getPluginManager().registerEvents(this, plugin);

        if (this.period > 0) {
            Bukkit.getScheduler().runTaskTimer(plugin, this, this.period, this.period);
        }
    }
}
