// Replaces the maker's library.
package me.elnelix.commons.itemstack;

import org.bukkit.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStacks extends ItemStack {
    private ItemStacks(Material type) {
        super(type);
    }

    public static ItemStacks builder(Material type) {
        return new ItemStacks(type);
    }

    public ItemStacks withAmount(int amount) {
        setAmount(amount);
        return this;
    }

    public ItemStacks withName(String name) {
        ItemMeta meta = getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
        setItemMeta(meta);
        return this;
    }

    public ItemStack build() {
        return clone();
    }
}
