// Stand-in for Bukkit: 36 slots, slot 0 held; an added item takes the first empty slot or is left over.
package org.bukkit.inventory;

import com.google.common.collect.Maps;

import java.util.*;

import lombok.Getter;

@Getter
public class PlayerInventory {
    private final ItemStack[] contents = new ItemStack[36];

    public ItemStack getItemInMainHand() {
        return this.contents[0];
    }

    public void setItemInMainHand(ItemStack item) {
        this.contents[0] = item;
    }

    public void setItemInHand(ItemStack item) {
        this.contents[0] = item;
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = Maps.newHashMap();

        for (int i = 0; i < items.length; i++) {
            int slot = Arrays.asList(this.contents).indexOf(null);

            if (slot < 0) {
                leftover.put(i, items[i]);
            } else {
                this.contents[slot] = items[i].clone();
            }
        }
        return leftover;
    }
}
