// Stand-in for Bukkit.
package org.bukkit.plugin;

import lombok.*;

/**
 * Holds only the provider, while Bukkit's also records the service class, the owning plugin and a
 * priority.
 */
@Getter
@RequiredArgsConstructor
public class RegisteredServiceProvider<T> {
    private final T provider;
}
