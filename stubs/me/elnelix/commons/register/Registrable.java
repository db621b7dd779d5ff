// Replaces the maker's library.
package me.elnelix.commons.register;

public interface Registrable {
    void register();
}
