package stats;

import counter.Counter;

import java.util.HashMap;
import java.util.Map;

/** The counters kept per key; DispatchConsumer kind 18 creates and increments them. */
public final class CounterTable {
    public final Map<Object, Counter> counts = new HashMap<>();
}
