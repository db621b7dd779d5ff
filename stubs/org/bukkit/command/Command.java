// Stand-in for Bukkit.
package org.bukkit.command;

import lombok.*;

@Getter
@Setter
public class Command {
    private CommandExecutor executor;
}
