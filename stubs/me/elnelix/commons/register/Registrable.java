// Replaces the maker's me.elnelix.commons.
package me.elnelix.commons.register;

public interface Registrable {
    void register();
}
