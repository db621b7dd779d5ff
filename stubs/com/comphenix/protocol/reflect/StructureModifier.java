// Stand-in for ProtocolLib.
package com.comphenix.protocol.reflect;

import com.google.common.collect.Maps;

import java.util.Map;

public class StructureModifier<T> {
    private final Map<Integer, T> values = Maps.newHashMap();

    public StructureModifier<T> write(int fieldIndex, T value) {
        this.values.put(fieldIndex, value);
        return this;
    }

    public T read(int fieldIndex) {
        return this.values.get(fieldIndex);
    }
}
