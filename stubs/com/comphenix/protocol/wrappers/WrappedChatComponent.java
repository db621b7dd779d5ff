// Stand-in for ProtocolLib.
package com.comphenix.protocol.wrappers;

import lombok.*;

@Getter
@RequiredArgsConstructor(staticName = "fromText")
public class WrappedChatComponent {
    private final String text;
}
