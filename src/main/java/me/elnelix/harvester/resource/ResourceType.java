package me.elnelix.harvester.resource;

public enum ResourceType {
    CONFIG,
    LOCALE;

    public String getFileName() {
        return name().toLowerCase() + ".yml";
    }
}
