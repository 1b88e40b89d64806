/*
 * Holds a target object. The kind argument is not stored.
 */
package dispatch;

public final class DispatchCallback {
    public final Object target;

    public DispatchCallback(Object target, int kind) {
        this.target = target;
    }
}
