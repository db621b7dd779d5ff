/*
 * Optional link to a Vault economy, used to pay players for harvested crops instead of giving them
 * items.
 */
package me.elnelix.harvester.crop;

import me.elnelix.commons.register.Registrable;
import me.elnelix.harvester.resource.yml.Config;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

public class CropAutoSeller implements Registrable {
    private static final CropAutoSeller instance = new CropAutoSeller();

    public static CropAutoSeller get() {
        return instance;
    }

    private Economy economy;

    @Override
    public void register() {
        RegisteredServiceProvider<Economy> service = Bukkit.getServicesManager().getRegistration(Economy.class);

        // With no economy provider registered, economy stays null and isHooked reports false.
        if (service != null) {
            this.economy = service.getProvider();
        }
    }

    /**
     * Depends on register having found a provider. WorkerCrop calls it only after isAutoSelling
     * has returned true.
     */
    public void sell(Player player, double price) {
        this.economy.depositPlayer(player, price);
    }

    public boolean isAutoSelling() {
        // Needs both the config switch and a hooked economy.
        return Config.HARVESTER_AUTO_SELL.getAsBoolean() && isHooked();
    }

    public boolean isHooked() {
        return this.economy != null;
    }
}
