// Replaces the maker's library me.elnelix.commons.
package me.elnelix.commons.itemstack;

import org.bukkit.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStacks {
    private final ItemStack stack;

    private ItemStacks(Material type) {
        this.stack = new ItemStack(type);
    }

    public static ItemStacks builder(Material type) {
        return new ItemStacks(type);
    }

    public ItemStacks withAmount(int amount) {
        this.stack.setAmount(amount);
        return this;
    }

    public ItemStacks withName(String name) {
        ItemMeta meta = this.stack.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
        this.stack.setItemMeta(meta);
        return this;
    }

    public ItemStack build() {
        return this.stack;
    }
}
