/*
 * Pairs each handled crop block with the material it drops, both looked up by
 * Material.matchMaterial: the constant's own name gives the block and dropType gives the drop, so
 * CARROTS drops CARROT.
 */
package me.elnelix.harvester.crop.handler;

import lombok.RequiredArgsConstructor;

import org.bukkit.Material;

@RequiredArgsConstructor
public enum CropItem {
    WHEAT("WHEAT"),
    CARROTS("CARROT"),
    POTATOES("POTATO"),
    BEETROOTS("BEETROOT"),
    NETHER_WART("NETHER_WART"),
    SUGAR_CANE("SUGAR_CANE"),
    CACTUS("CACTUS");

    private final String dropType;

    public Material getBlockType() {
        return Material.matchMaterial(name());
    }

    public Material getDropType() {
        return Material.matchMaterial(this.dropType);
    }
}
