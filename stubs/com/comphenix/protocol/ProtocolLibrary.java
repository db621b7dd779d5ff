// Stand-in for ProtocolLib, its own protocol manager: a packet shows as a player's message.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketContainer;

import org.bukkit.entity.Player;

public final class ProtocolLibrary {
    /**
     * A fresh instance each call; ProtocolLib's manager is shared.
     */
    public static ProtocolLibrary getProtocolManager() {
        return new ProtocolLibrary();
    }

    public void sendServerPacket(Player receiver, PacketContainer packet) {
        receiver.sendMessage(packet.getValues().toString());
    }
}
