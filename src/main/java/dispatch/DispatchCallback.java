package dispatch;

/** Carries the object that a frame callback works on. */
public final class DispatchCallback {
    public final Object target;

    public DispatchCallback(Object target, int kind) {
        this.target = target;
    }
}
