// Stand-in for Bukkit.
package org.bukkit.inventory;

import lombok.*;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

@RequiredArgsConstructor
@ToString
public class ItemStack implements Cloneable {
    @Getter
    private final Material type;
    @Getter
    @Setter
    private int amount = 1;
    @Getter
    @Setter
    private short durability;
    private ItemMeta meta;

    /**
     * Gives an ItemMeta for any type, air included; Bukkit gives null for air.
     */
    public ItemMeta getItemMeta() {
        return this.meta == null ? new ItemMeta() : this.meta.clone();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
    }

    @Override
    @SneakyThrows
    public ItemStack clone() {
        ItemStack stack = (ItemStack) super.clone();
        stack.setItemMeta(this.meta);
        return stack;
    }
}
