/*
 * Mutable int holder that starts at 0. Callers change count directly.
 */
package counter;

public final class Counter {
    public int count;
}
