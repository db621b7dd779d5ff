// Stand-in for ProtocolLib: a packet, which is also its own field modifier.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.google.common.collect.Lists;

import java.util.List;

import lombok.Getter;

public class PacketContainer {
    @Getter
    private final List<Object> values = Lists.newArrayList();

    public PacketContainer(PacketType type) {
    }

    public PacketContainer getTitleActions() {
        return this;
    }

    public PacketContainer getChatComponents() {
        return this;
    }

    /**
     * Ignores fieldIndex and appends; ProtocolLib sets the indexed field.
     */
    public PacketContainer write(int fieldIndex, Object value) {
        this.values.add(value);
        return this;
    }
}
