// Stand-in for Bukkit: also its own Spigot view.
package org.bukkit.inventory.meta;

import lombok.*;

/**
 * A concrete class here, whereas Bukkit's ItemMeta is an interface implemented by the server.
 */
@Getter
@Setter
@ToString
public class ItemMeta implements Damageable, Cloneable {
    private String displayName;
    private int damage;
    private boolean unbreakable;

    public ItemMeta spigot() {
        return this;
    }

    @Override
    @SneakyThrows
    public ItemMeta clone() {
        return (ItemMeta) super.clone();
    }
}
