// Stand-in for ProtocolLib.
package com.comphenix.protocol;

public class PacketType {
    public interface Play {
        interface Server {
            /**
             * A bare instance with no protocol, direction or packet id, unlike ProtocolLib's
             * registered packet type.
             */
            PacketType TITLE = new PacketType();
        }
    }
}
