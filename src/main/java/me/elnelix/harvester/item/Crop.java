/*
 * Mutable per-crop settings tied to a block material fixed at construction: name, price, drop
 * bounds and four boolean flags, with Lombok accessors but no getter for block.
 */
package me.elnelix.harvester.item;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.Material;

@Getter
@Setter
@RequiredArgsConstructor
public class Crop {
    @Getter(AccessLevel.NONE)
    private final Material block;
    private String name;
    private double price;
    private int minDrop;
    private int maxDrop;
    private boolean message;
    private boolean title;
    private boolean subTitle;
    private boolean actionBar;
}
