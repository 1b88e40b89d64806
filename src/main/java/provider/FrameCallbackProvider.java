package provider;

import dispatch.DispatchCallback;

/** Posts per-frame callbacks for the dispatcher it was made with. */
public abstract class FrameCallbackProvider {
    public final DispatchCallback dispatcher;

    protected FrameCallbackProvider(DispatchCallback dispatcher) {
        this.dispatcher = dispatcher;
    }

    public abstract void scheduleFrame();
}
