/*
 * Contract for a family of crops: which block types it covers, which blocks one break collects,
 * what they drop and how they are harvested.
 */
package me.elnelix.harvester.crop;

import java.util.Collection;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.block.BlockBreakEvent;

public interface CropHandler {
    void harvestBlocks(Collection<Block> blocks);

    Material getDropType(Block block);

    Collection<Block> getBlocks(BlockBreakEvent event);

    Collection<Material> getTypes();
}
