/*
 * Root harvester command, also reachable as bharvester or bh, with give and reload as children.
 * Run on its own it only replies with the usage hint.
 */
package me.elnelix.harvester.command;

import me.elnelix.commons.register.command.BCommand;
import me.elnelix.commons.util.Players;
import me.elnelix.harvester.resource.yml.Locale;

import org.bukkit.command.CommandSender;

public class CmdHarvester extends BCommand {
    public CmdHarvester() {
        setAliases("harvester", "bharvester", "bh");
        setChildren(new CmdHarvesterGive(), new CmdHarvesterReload());
        setAllowConsole(true);
        setPermission("bharvester.cmd.harvester");
        // The deny message is read from Locale once, when the command object is built, so later
        // locale changes do not reach it.
        setPermissionDenyMessage(Locale.CMD_NO_PERM.getMessage());
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        Players.sendMessage(sender, Locale.CMD_INVALID.getMessage("{args}", "harvester <reload|give>"));
    }
}
