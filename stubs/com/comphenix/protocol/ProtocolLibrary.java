// Stand-in for ProtocolLib, its own protocol manager: a title packet shows as a message to the player.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

import org.bukkit.entity.Player;

public final class ProtocolLibrary {
    public static ProtocolLibrary getProtocolManager() {
        return new ProtocolLibrary();
    }

    public void sendServerPacket(Player receiver, PacketContainer packet) {
        receiver.sendMessage(packet.getValues().get(0) + ": " + ((WrappedChatComponent) packet.getValues().get(1)).getText());
    }
}
