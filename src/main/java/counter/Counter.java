package counter;

/** A mutable count, kept per key in a CounterTable. */
public final class Counter {
    public int count;
}
