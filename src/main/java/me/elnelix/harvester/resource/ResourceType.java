/*
 * Each constant names one YAML resource; Resources lower-cases it and adds .yml.
 */
package me.elnelix.harvester.resource;

public enum ResourceType {
    CONFIG,
    LOCALE
}
