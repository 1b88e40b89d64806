package factory;

import counter.Counter;

import java.util.function.Function;

/** Makes the value for a missing key: kind 19 is a new Counter at zero. */
public final class DispatchFunction implements Function {

    public DispatchFunction(int kind) {
    }

    @Override
    public Object apply(Object key) {
        return new Counter();
    }
}
