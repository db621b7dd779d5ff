// Stand-in for Bukkit.
package org.bukkit.event.block;

import lombok.*;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Not an Event and not Cancellable here, unlike Bukkit's, which extends BlockExpEvent and also
 * carries the experience to drop.
 */
@Getter
@RequiredArgsConstructor
public class BlockBreakEvent {
    private final Block block;
    private final Player player;
    @Setter
    private boolean cancelled;
}
