// Stand-in for Bukkit: a block, which is also its own block data.
package org.bukkit.block;

import com.google.common.collect.Lists;

import java.util.Collection;

import lombok.*;

import org.bukkit.Material;
import org.bukkit.block.data.Ageable;
import org.bukkit.craftbukkit.v1_13_R2.CraftServer;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class Block implements Ageable {
    private final CraftServer world;
    private final int x;
    private final int y;
    private final int z;
    @Getter
    private final Collection<ItemStack> drops = Lists.newArrayList();
    @Getter
    private Material type = Material.AIR;
    @Getter
    @Setter
    private int age;

    public void setType(Material type) {
        this.type = type;
        this.age = 0;
    }

    public Block getRelative(int modX, int modY, int modZ) {
        return this.world.getBlockAt(this.x + modX, this.y + modY, this.z + modZ);
    }

    /**
     * Returns the block itself, so edits apply at once; Bukkit returns a copy.
     */
    public Block getBlockData() {
        return this;
    }

    @Override
    public int getMaximumAge() {
        return this.type.getMaxAge();
    }
}
