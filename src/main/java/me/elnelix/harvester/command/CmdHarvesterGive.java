/*
 * Subcommand that gives harvester tools to a named player. It reads an optional count, adds that
 * many harvester items one at a time and reports the amount back to the sender.
 */
package me.elnelix.harvester.command;

import me.elnelix.commons.register.command.BCommand;
import me.elnelix.commons.util.Players;
import me.elnelix.harvester.resource.yml.Locale;
import me.elnelix.harvester.worker.WorkerHarvester;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CmdHarvesterGive extends BCommand {
    CmdHarvesterGive() {
        setAliases("give", "add");
        setAllowConsole(true);
        setPermission("bharvester.cmd.harvester.give");
        setPermissionDenyMessage(Locale.CMD_NO_PERM.getMessage());
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        if (args.length >= 1) {
            Player target = Players.getPlayer(args[0]);

            if (target == null) {
                Players.sendMessage(sender, Locale.CMD_UNKNOWN_PLAYER.getMessage("{player}", args[0]));
            } else {
                // The count defaults to 1, and a non-numeric second argument leaves it at 1. With
                // 0 or a negative number the loop never runs, but that number is still reported.
                int amount = 1;

                if (args.length >= 2) {
                    try {
                        amount = Integer.parseInt(args[1]);
                    } catch (NumberFormatException ignored) {
                        // ignored
                    }
                }

                for (int i = 0; i < amount; i++) {
                    // Each pass adds one item from getHarvester. Whatever addItem returns as not
                    // stored is dropped naturally at the target's location, so nothing is lost
                    // when the inventory is full.
                    target.getInventory().addItem(WorkerHarvester.get().getHarvester()).values()
                            .forEach(rest -> target.getWorld().dropItemNaturally(target.getLocation(), rest));
                }

                Players.sendMessage(sender, Locale.CMD_HARVESTER_GIVE.getMessage("{player}", target.getName(), "{amount}", amount));
            }
        } else {
            // With no player argument at all, only the usage hint is sent.
            Players.sendMessage(sender, Locale.CMD_INVALID.getMessage("{args}", "harvester give <player> [amount]"));
        }
    }
}
