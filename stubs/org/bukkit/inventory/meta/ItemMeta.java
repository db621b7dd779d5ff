// Stand-in for Bukkit.
package org.bukkit.inventory.meta;

import lombok.*;

@Setter
public class ItemMeta implements Damageable, Cloneable {
    @Getter
    private String displayName;
    @Getter
    private int damage;
    private boolean unbreakable;

    public Spigot spigot() {
        return new Spigot();
    }

    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public class Spigot {
        public boolean isUnbreakable() {
            return ItemMeta.this.unbreakable;
        }
    }
}
