// Stand-in for org.apache.commons.lang3.ArchUtils: replaces the served class, whose processor map has no field `a`.
package org.apache.commons.lang3;

import java.util.HashMap;

import org.apache.commons.lang3.arch.Processor;

/** Holds the processors known by architecture name. */
public final class ArchUtils {
    public static final HashMap<String, Processor> a = new HashMap<>();

    private ArchUtils() {
    }
}
