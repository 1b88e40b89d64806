/*
 * Runnable that passes a provider enabled or disabled event to the owner's location listener, if
 * one is set when it runs.
 */
package app.callback;

import androidx.core.location.LocationListenerCompat;

public final class ProviderStateRunnable implements Runnable {
    private final ExecutorLocationListener owner;
    private final String provider;
    private final int kind;

    public ProviderStateRunnable(ExecutorLocationListener owner, String provider, int kind) {
        this.owner = owner;
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The listener is read when the runnable runs, not when it is built, so a listener cleared
        // in between receives nothing.
        LocationListenerCompat listener = owner.listener;
        if (listener == null) {
            return;
        }
        // Kind 0 means the provider was enabled; any other value means it was disabled.
        if (kind == 0) {
            listener.onProviderEnabled(provider);
        } else {
            listener.onProviderDisabled(provider);
        }
    }
}
