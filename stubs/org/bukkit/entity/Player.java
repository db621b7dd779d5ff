// Stand-in for Bukkit.
package org.bukkit.entity;

import lombok.Getter;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_13_R2.CraftServer;
import org.bukkit.inventory.*;

@Getter
public class Player extends CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();
    private final CraftServer world;

    public Player(String name, boolean op, CraftServer world) {
        super(name, op);
        this.world = world;
    }

    public Location getLocation() {
        return new Location();
    }

    public ItemStack getItemInHand() {
        return this.inventory.getItemInMainHand();
    }

    public void updateInventory() {
    }
}
