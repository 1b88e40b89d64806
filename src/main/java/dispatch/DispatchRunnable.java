/*
 * Runnable that delivers a location result to the LocationListenerCompat held by an
 * ExecutorLocationListener owner. kind decides whether the listener gets the list callback or the
 * single-location callback.
 */
package dispatch;

import android.location.Location;

import androidx.core.location.LocationListenerCompat;

import app.callback.ExecutorLocationListener;

import java.util.List;

public final class DispatchRunnable implements Runnable {
    private final Object owner;
    private final Object value;
    private final int kind;

    public DispatchRunnable(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        LocationListenerCompat listener = ((ExecutorLocationListener) owner).listener;
        // If the owner's listener is null, the result is dropped.
        if (listener == null) {
            return;
        }
        // Kind 4 expects value to be a List<Location>, and any other kind expects a single
        // Location. A value of the wrong type makes the cast throw.
        if (kind == 4) {
            listener.onLocationChanged((List<Location>) value);
        } else {
            listener.onLocationChanged((Location) value);
        }
    }
}
