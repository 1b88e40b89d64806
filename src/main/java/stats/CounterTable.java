/*
 * Holds a shared, mutable map from any key object to its Counter.
 */
package stats;

import counter.Counter;

import java.util.HashMap;
import java.util.Map;

public final class CounterTable {
    public final Map<Object, Counter> counts = new HashMap<>();
}
