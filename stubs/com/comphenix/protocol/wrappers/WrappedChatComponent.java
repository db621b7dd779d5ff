// Stand-in for ProtocolLib.
package com.comphenix.protocol.wrappers;

import lombok.*;

/**
 * fromText here only keeps the string, while ProtocolLib's builds a server chat component that can
 * be read back as JSON.
 */
@RequiredArgsConstructor(staticName = "fromText")
@ToString
public class WrappedChatComponent {
    private final String text;
}
