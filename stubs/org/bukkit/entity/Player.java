// Stand-in for Bukkit: a player, also its own inventory of 36 slots, slot 0 held.
package org.bukkit.entity;

import com.google.common.collect.Maps;

import java.util.*;

import lombok.Getter;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_13_R2.CraftServer;
import org.bukkit.inventory.ItemStack;

@Getter
public class Player extends CommandSender {
    private final ItemStack[] contents = new ItemStack[36];
    private final CraftServer world;

    public Player(String name, boolean op, CraftServer world) {
        super(name, op);
        this.world = world;
    }

    public Player getInventory() {
        return this;
    }

    public Location getLocation() {
        return new Location();
    }

    public ItemStack getItemInHand() {
        return this.contents[0];
    }

    public ItemStack getItemInMainHand() {
        return this.contents[0];
    }

    public void setItemInMainHand(ItemStack item) {
        this.contents[0] = item;
    }

    public void setItemInHand(ItemStack item) {
        this.contents[0] = item;
    }

    public void updateInventory() {
    }

    /**
     * Fills only empty slots, one per item; Bukkit also merges items into matching stacks.
     */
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

    /**
     * Only lowers the first same-type stack's amount, even to zero or below; Bukkit clears emptied
     * stacks.
     */
    public void removeItem(ItemStack item) {
        for (ItemStack stack : this.contents) {
            if (stack != null && stack.getType() == item.getType()) {
                stack.setAmount(stack.getAmount() - item.getAmount());
                return;
            }
        }
    }
}
