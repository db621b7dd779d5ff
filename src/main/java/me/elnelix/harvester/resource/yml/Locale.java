/*
 * Builds player-facing text from locale.yml: getMessage reads a key's lines and substitutes
 * placeholder/value pairs, and getSingleMessage joins the result into one string.
 */
package me.elnelix.harvester.resource.yml;

import java.util.List;

import me.elnelix.harvester.resource.ResourceType;
import me.elnelix.harvester.resource.Resources;

// A key in locale.yml is the constant's name in lower case, with dashes.
public enum Locale {
    CMD_NO_PERM, CMD_INVALID, CMD_UNKNOWN_PLAYER, CMD_HARVESTER_GIVE, CMD_HARVESTER_RELOAD,
    CROP_AUTOSELL_MESSAGE, CROP_AUTOSELL_TITLE, CROP_AUTOSELL_SUBTITLE, CROP_AUTOSELL_ACTIONBAR,
    CROP_PICKUP_MESSAGE, CROP_PICKUP_TITLE, CROP_PICKUP_SUBTITLE, CROP_PICKUP_ACTIONBAR;

    public List<String> getMessage(Object... replacements) {
        List<String> lines = Resources.get().getResource(ResourceType.LOCALE).getStringList(name().toLowerCase().replace('_', '-'));

        // Arguments are read two at a time, and an odd last element is ignored. Example: ("{n}",
        // 3, "{c}", "Wheat") turns "Got {n} {c}" into "Got 3 Wheat".
        for (int i = 0; i + 1 < replacements.length; i += 2) {
            // String.valueOf turns a null placeholder or value into "null".
            String placeholder = String.valueOf(replacements[i]);
            String value = String.valueOf(replacements[i + 1]);
            // Edits the list in place, so the list must support set.
            lines.replaceAll(line -> line.replace(placeholder, value));
        }
        return lines;
    }

    public String getSingleMessage(Object... replacements) {
        // Lines are joined by \n; no lines give an empty string.
        return String.join("\n", getMessage(replacements));
    }
}
