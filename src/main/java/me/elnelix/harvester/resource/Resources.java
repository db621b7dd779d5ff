/*
 * Holds one parsed YAML section per ResourceType for the plug-in named BHarvester: register fills
 * the map, and getResource serves it to Config and Locale. A missing file is first copied from the
 * plug-in's bundled resource of the same name.
 */
package me.elnelix.harvester.resource;

import com.google.common.collect.Maps;

import java.io.File;
import java.util.Map;

import me.elnelix.commons.register.Registrable;
import me.elnelix.commons.resource.ResourceSection;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Resources implements Registrable {
    private static final Resources instance = new Resources();

    public static Resources get() {
        return instance;
    }

    private final Map<ResourceType, ResourceSection> resources = Maps.newEnumMap(ResourceType.class);

    @Override
    public void register() {
        JavaPlugin plugin = Bukkit.getPluginManager().getPlugin("BHarvester");

        for (ResourceType type : ResourceType.values()) {
            String name = type.name().toLowerCase() + ".yml";
            File file = new File(plugin.getDataFolder(), name);

            // Only a missing file is copied, so edits to an existing one survive.
            if (!file.exists()) {
                plugin.saveResource(name, false);
            }
            // Calling register again replaces every section with a fresh parse.
            this.resources.put(type, ResourceSection.load(file));
        }
    }

    /**
     * Null for every type until register has run.
     */
    public ResourceSection getResource(ResourceType type) {
        return this.resources.get(type);
    }
}
