/*
 * Subcommand that re-registers the resources, rebuilds the crop and harvester workers' state and
 * then confirms to the sender.
 */
package me.elnelix.harvester.command;

import me.elnelix.commons.register.command.BCommand;
import me.elnelix.commons.util.Players;
import me.elnelix.harvester.crop.WorkerCrop;
import me.elnelix.harvester.resource.Resources;
import me.elnelix.harvester.resource.yml.Locale;
import me.elnelix.harvester.worker.WorkerHarvester;

import org.bukkit.command.CommandSender;

public class CmdHarvesterReload extends BCommand {
    CmdHarvesterReload() {
        setAliases("reload", "rl");
        setAllowConsole(true);
        setPermission("bharvester.cmd.harvester.reload");
        setPermissionDenyMessage(Locale.CMD_NO_PERM.getMessage());
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // Resources come first so the workers below read the new values. Crop state is cleared
        // before onRegister refills it, because onRegister adds to the existing handler set and
        // crop map and would otherwise keep crops removed from the config.
        Resources.get().register();
        WorkerCrop.get().onUnregister();
        WorkerHarvester.get().onRegister();
        WorkerCrop.get().onRegister();

        Players.sendMessage(sender, Locale.CMD_HARVESTER_RELOAD.getMessage());
    }
}
