// Replaces the maker's library me.elnelix.commons.
package me.elnelix.commons.register;

public interface Registrable {
    void register();
}
