// Stand-in for ProtocolLib.
package com.comphenix.protocol.wrappers;

public final class EnumWrappers {
    public enum TitleAction {
        /**
         * Only three constants, whereas ProtocolLib's TitleAction also has TIMES, CLEAR and RESET.
         */
        TITLE, SUBTITLE, ACTIONBAR
    }
}
