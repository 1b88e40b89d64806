package dispatch;

/**
 * Carries the object that a frame callback works on. Kind 11 is an AnimationHandler's frame
 * dispatcher: AnimationFrameCallback reads the handler back from {@link #target}.
 */
public final class DispatchCallback {
    public final Object target;

    public DispatchCallback(Object target, int kind) {
        this.target = target;
    }
}
