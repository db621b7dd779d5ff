/*
 * Shows text to one player as a title, subtitle or action bar. All three send the same TITLE
 * packet: its first title-action field picks the slot, and its first chat-component field carries
 * the text after & codes become § codes.
 */
package me.elnelix.harvester.util;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers.TitleAction;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public final class PlayerProtocols {
    public static void sendTitle(Player player, String text) {
        send(player, TitleAction.TITLE, text);
    }

    public static void sendSubTitle(Player player, String text) {
        send(player, TitleAction.SUBTITLE, text);
    }

    public static void sendActionBar(Player player, String text) {
        send(player, TitleAction.ACTIONBAR, text);
    }

    private static void send(Player player, TitleAction action, String text) {
        PacketContainer packet = new PacketContainer(PacketType.Play.Server.TITLE);
        packet.getTitleActions().write(0, action);
        // Example: "&6Gold" is sent as "§6Gold".
        packet.getChatComponents().write(0, WrappedChatComponent.fromText(ChatColor.translateAlternateColorCodes('&', text)));
        ProtocolLibrary.getProtocolManager().sendServerPacket(player, packet);
    }
}
