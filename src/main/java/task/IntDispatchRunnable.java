/*
 * Delivers a flush-complete callback carrying the stored int to the listener of an
 * ExecutorLocationListener, and skips it when that listener is null.
 */
package task;

import androidx.core.location.LocationListenerCompat;

import app.callback.ExecutorLocationListener;

public final class IntDispatchRunnable implements Runnable {
    private final Object owner;
    private final int value;

    public IntDispatchRunnable(Object owner, int value, int kind) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        // The owner must be an ExecutorLocationListener, or this cast throws ClassCastException
        // when the task runs.
        LocationListenerCompat listener = ((ExecutorLocationListener) owner).listener;
        if (listener != null) {
            listener.onFlushComplete(value);
        }
    }
}
