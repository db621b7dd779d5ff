/*
 * Base for crop handlers that indexes CropItem descriptions by block type. It supplies getTypes
 * for handler matching and a fallback drop type for blocks that drop nothing.
 */
package me.elnelix.harvester.crop;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Map;

import me.elnelix.harvester.crop.handler.CropItem;

import org.bukkit.Material;
import org.bukkit.block.Block;

public abstract class AbstractCropHandler implements CropHandler {
    private final Map<Material, CropItem> items = Maps.newHashMap();
    private final Collection<Material> types = Sets.newHashSet();

    public AbstractCropHandler(CropItem... items) {
        for (CropItem item : items) {
            Material material = item.getBlockType();

            // Items with no block type are skipped. A later item with the same block type replaces
            // the earlier one in the map, while the set keeps a single entry.
            if (material != null) {
                this.types.add(material);
                this.items.put(material, item);
            }
        }
    }

    @Override
    public Material getDropType(Block block) {
        // Uses the block's first natural drop. Only when the block drops nothing does it fall back
        // to the drop type of the CropItem registered for that block type.
        return block.getDrops().isEmpty() ? getCropItem(block.getType()).getDropType() : block.getDrops().iterator().next().getType();
    }

    @Override
    public Collection<Material> getTypes() {
        return this.types;
    }

    public CropItem getCropItem(Material material) {
        return this.items.get(material);
    }
}
