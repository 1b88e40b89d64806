// Stand-in for org.apache.commons.lang3.CharSet: replaces the served class, whose add(String) is not public.
package org.apache.commons.lang3;

import java.util.ArrayList;
import java.util.List;

/** A set of characters given as definition strings, kept in the order they were added. */
public final class CharSet {
    public final List<String> definitions = new ArrayList<>();

    public void add(String definition) {
        definitions.add(definition);
    }
}
