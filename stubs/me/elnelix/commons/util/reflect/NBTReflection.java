// Replaces the maker's library.
package me.elnelix.commons.util.reflect;

import org.bukkit.Bukkit;

public final class NBTReflection {
    public static String getPackageVersion() {
        String name = Bukkit.getServer().getClass().getPackage().getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    public static boolean isLegacy() {
        return Integer.parseInt(getPackageVersion().split("_")[1]) < 13;
    }
}
