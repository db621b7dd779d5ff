// Stand-in for Bukkit.
package org.bukkit;

import lombok.*;

@Getter
@RequiredArgsConstructor
public enum Material {
    AIR(0, 0), STONE(0, 0), WHEAT(7, 0), CARROTS(7, 0), CARROT(0, 0), POTATOES(7, 0), POTATO(0, 0), BEETROOTS(3, 0),
    BEETROOT(0, 0), NETHER_WART(3, 0), SUGAR_CANE(15, 0), CACTUS(15, 0), DIAMOND_HOE(0, 1561);

    private final int maxAge;
    private final int maxDurability;

    /**
     * Exact names only, in any case; Bukkit also normalizes spaces and prefixes.
     */
    public static Material matchMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equalsIgnoreCase(name)) {
                return material;
            }
        }
        return null;
    }
}
