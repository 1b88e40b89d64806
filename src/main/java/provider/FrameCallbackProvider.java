/*
 * Base class for frame schedulers. It holds the DispatchCallback given at construction and leaves
 * scheduleFrame to subclasses.
 */
package provider;

import dispatch.DispatchCallback;

public abstract class FrameCallbackProvider {
    public final DispatchCallback dispatcher;

    protected FrameCallbackProvider(DispatchCallback dispatcher) {
        this.dispatcher = dispatcher;
    }

    public abstract void scheduleFrame();
}
