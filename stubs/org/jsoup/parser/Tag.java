// Stand-in for org.jsoup.parser.Tag (jsoup, not a dependency here): only the members the app uses.
package org.jsoup.parser;

import java.util.HashMap;

/** An HTML tag known by its name `c`; `k` holds the known tags by name. */
public final class Tag {
    public static final HashMap<String, Tag> k = new HashMap<>();

    public String c;
}
