/*
 * Names config.yml keys as dotted paths and reads them from the CONFIG section on every call, so
 * nothing is cached here and a reloaded section is seen at once; Resources must be registered
 * first.
 */
package me.elnelix.harvester.resource.yml;

import java.util.List;

import lombok.RequiredArgsConstructor;

import me.elnelix.harvester.resource.ResourceType;
import me.elnelix.harvester.resource.Resources;

@RequiredArgsConstructor
public enum Config {
    HARVESTER_ITEM_NAME("harvester.item.name"),
    HARVESTER_AUTO_SELL("harvester.auto-sell"),
    HARVESTER_FULL_DROP("harvester.full-drop"),
    HARVESTER_CANCEL_NON_CROPS_ENABLED("harvester.cancel-non-crops.enabled"),
    HARVESTER_CANCEL_NON_CROPS_MESSAGE("harvester.cancel-non-crops.message");

    /**
     * For example, HARVESTER_AUTO_SELL reads harvester.auto-sell.
     */
    private final String path;

    public boolean getAsBoolean() {
        return Resources.get().getResource(ResourceType.CONFIG).getBoolean(this.path);
    }

    public String getAsString() {
        return Resources.get().getResource(ResourceType.CONFIG).getString(this.path);
    }

    public List<String> getAsStringList() {
        return Resources.get().getResource(ResourceType.CONFIG).getStringList(this.path);
    }
}
