// Replaces the maker's library.
package me.elnelix.commons.register.command;

import java.util.*;

import lombok.*;

import me.elnelix.commons.util.Players;

import org.bukkit.command.*;
import org.bukkit.entity.Player;

@Setter
public abstract class BCommand implements CommandExecutor {
    @Getter
    private List<String> aliases;
    private List<BCommand> children = Arrays.asList();
    private boolean allowConsole;
    private String permission;
    private List<String> permissionDenyMessage;

    public void setAliases(String... aliases) {
        this.aliases = Arrays.asList(aliases);
    }

    public void setChildren(BCommand... children) {
        this.children = Arrays.asList(children);
    }

    public abstract void execute(CommandSender sender, String[] args);

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        for (BCommand child : this.children) {
            if (args.length > 0 && child.aliases.contains(args[0].toLowerCase())) {
                return child.onCommand(sender, command, args[0], Arrays.copyOfRange(args, 1, args.length));
            }
        }
        if (!sender.hasPermission(this.permission)) {
            Players.sendMessage(sender, this.permissionDenyMessage);
        } else if (this.allowConsole || sender instanceof Player) {
            execute(sender, args);
        }
        return true;
    }
}
