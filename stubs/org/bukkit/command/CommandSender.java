// Stand-in for Bukkit.
package org.bukkit.command;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.*;

@Getter
@RequiredArgsConstructor
public class CommandSender {
    private final String name;
    private final boolean op;
    private final List<String> messages = Lists.newArrayList();

    public boolean hasPermission(String permission) {
        return this.op;
    }

    public void sendMessage(String message) {
        System.out.println("[" + this.name + "] " + message);
        this.messages.add(message);
    }
}
