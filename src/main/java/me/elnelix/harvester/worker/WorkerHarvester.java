/*
 * Keeps the harvester item template: it is built at registration from the configured name, handed
 * out as copies, and used to recognise harvesters.
 */
package me.elnelix.harvester.worker;

import me.elnelix.commons.itemstack.ItemStacks;
import me.elnelix.commons.register.worker.BWorker;
import me.elnelix.harvester.resource.yml.Config;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class WorkerHarvester extends BWorker {
    private static final WorkerHarvester instance = new WorkerHarvester();

    public static WorkerHarvester get() {
        return instance;
    }

    private ItemStack harvester;

    @Override
    public void onRegister() {
        // Until this runs, harvester is null and both methods below throw NullPointerException.
        this.harvester = ItemStacks.builder(Material.DIAMOND_HOE)
                .withName(Config.HARVESTER_ITEM_NAME.getAsString())
                .build();
    }

    public ItemStack getHarvester() {
        // A clone, so callers may change amount or meta without altering the template.
        return this.harvester.clone();
    }

    public boolean isHarvester(ItemStack stack) {
        // Matches on material and display name only, so any diamond hoe given the same name
        // passes; a null stack gives false.
        return stack != null && stack.getType() == this.harvester.getType()
                && this.harvester.getItemMeta().getDisplayName().equals(stack.getItemMeta().getDisplayName());
    }
}
