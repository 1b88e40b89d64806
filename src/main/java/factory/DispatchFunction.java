/*
 * Function that returns a new Counter for every key and does not look at the key.
 */
package factory;

import counter.Counter;

import java.util.function.Function;

public final class DispatchFunction implements Function {

    public DispatchFunction(int kind) {
    }

    @Override
    public Object apply(Object key) {
        return new Counter();
    }
}
