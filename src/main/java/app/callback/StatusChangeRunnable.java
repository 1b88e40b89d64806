/*
 * Runnable that passes a provider status change, with its status code and extras bundle, to the
 * owner's location listener if one is set.
 */
package app.callback;

import android.os.Bundle;

import androidx.core.location.LocationListenerCompat;

public final class StatusChangeRunnable implements Runnable {
    private final ExecutorLocationListener owner;
    private final String provider;
    private final int status;
    private final Bundle extras;

    public StatusChangeRunnable(ExecutorLocationListener owner, String provider, int status, Bundle extras, int kind) {
        this.owner = owner;
        this.provider = provider;
        this.status = status;
        this.extras = extras;
    }

    @Override
    public void run() {
        // The listener is read when the runnable runs, so if the owner's listener was cleared
        // after the runnable was built, the event is dropped.
        LocationListenerCompat listener = owner.listener;
        if (listener != null) {
            listener.onStatusChanged(provider, status, extras);
        }
    }
}
