/*
 * Handles sugar cane and cactus columns: a break selects the same-type blocks running upward, and
 * harvesting turns them into air.
 */
package me.elnelix.harvester.crop.handler;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import me.elnelix.harvester.crop.AbstractCropHandler;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.block.BlockBreakEvent;

public class VerticalCropHandler extends AbstractCropHandler {
    public VerticalCropHandler() {
        super(CropItem.SUGAR_CANE, CropItem.CACTUS);
    }

    // The bottom block of the column stays to regrow.
    @Override
    public Collection<Block> getBlocks(BlockBreakEvent event) {
        Block block = event.getBlock();
        Material type = block.getType();
        List<Block> blocks = Lists.newArrayList();

        // A different type below means the broken block is the bottom, so the walk starts one
        // higher. Example: cactus at y 0, 1 and 2, broken at y 0, collects y 1 and y 2.
        if (block.getRelative(0, -1, 0).getType() != type) {
            block = block.getRelative(0, 1, 0);
        }
        // Stops at the first block of another type above; a lone block gives an empty list.
        for (; block.getType() == type; block = block.getRelative(0, 1, 0)) {
            blocks.add(block);
        }
        return blocks;
    }

    @Override
    public void harvestBlocks(Collection<Block> blocks) {
        blocks.forEach(block -> block.setType(Material.AIR));
    }
}
