// Stand-in for ProtocolLib.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.EnumWrappers.TitleAction;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

import lombok.Getter;

@Getter
public class PacketContainer {
    private final StructureModifier<TitleAction> titleActions = new StructureModifier<>();
    private final StructureModifier<WrappedChatComponent> chatComponents = new StructureModifier<>();

    public PacketContainer(PacketType type) {
    }
}
