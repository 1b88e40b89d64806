// Stand-in for org.jsoup.parser.Tag (jsoup, not a dependency here): only the members the app uses.
package org.jsoup.parser;

/** An HTML tag known by its name `c`. */
public final class Tag {
    public String c;
}
