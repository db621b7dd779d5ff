/*
 * Handles the seeded crops: a break selects the broken block only when it is fully grown, and
 * harvesting resets each selected block to its own type.
 */
package me.elnelix.harvester.crop.handler;

import com.google.common.collect.Lists;

import java.util.Collection;

import me.elnelix.harvester.crop.AbstractCropHandler;

import org.bukkit.block.Block;
import org.bukkit.block.data.Ageable;
import org.bukkit.event.block.BlockBreakEvent;

public class SeededCropHandler extends AbstractCropHandler {
    public SeededCropHandler() {
        super(CropItem.WHEAT, CropItem.CARROTS, CropItem.POTATOES, CropItem.BEETROOTS, CropItem.NETHER_WART);
    }

    @Override
    public Collection<Block> getBlocks(BlockBreakEvent event) {
        // The cast assumes the block's data is Ageable, as it is for these crops.
        Ageable ageable = (Ageable) event.getBlock().getBlockData();
        // Example: wheat at age 7 of 7 gives a one-block list; at age 6 the list is empty and
        // nothing is harvested.
        return ageable.getAge() == ageable.getMaximumAge() ? Lists.newArrayList(event.getBlock()) : Lists.newArrayList();
    }

    // Setting a block to its own type replants it at age 0.
    @Override
    public void harvestBlocks(Collection<Block> blocks) {
        blocks.forEach(block -> block.setType(block.getType()));
    }
}
