// Stand-in for Bukkit.
package org.bukkit.command;

import lombok.*;

@Getter
@RequiredArgsConstructor
public class CommandSender {
    private final String name;
    private final boolean op;

    /**
     * Ignores the node: only operators pass, even for permissions Bukkit grants by default.
     */
    public boolean hasPermission(String permission) {
        return this.op;
    }

    public void sendMessage(String message) {
        System.out.println("[" + this.name + "] " + message);
    }
}
