// Stand-in for Vault.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {
    /**
     * Returns nothing; Vault's returns an EconomyResponse.
     */
    void depositPlayer(Player player, double amount);
}
