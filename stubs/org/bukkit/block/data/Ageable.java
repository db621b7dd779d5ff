// Stand-in for Bukkit.
package org.bukkit.block.data;

import lombok.*;

@Getter
@RequiredArgsConstructor
public class Ageable {
    private final int maximumAge;
    private final int age;
}
