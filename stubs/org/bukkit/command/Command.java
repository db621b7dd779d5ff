// Stand-in for Bukkit.
package org.bukkit.command;

import lombok.Setter;

public class Command {
    @Setter
    private CommandExecutor executor;

    public void execute(CommandSender sender, String label, String[] args) {
        this.executor.onCommand(sender, this, label, args);
    }
}
