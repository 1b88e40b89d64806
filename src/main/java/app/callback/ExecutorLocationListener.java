/*
 * Forwards Android location callbacks to a LocationListenerCompat on a supplied executor instead
 * of the calling thread. Each callback checks the listener first and drops the event if it is
 * null; otherwise it wraps the arguments in a runnable tagged with an int kind and hands it to the
 * executor. The check runs before posting, so setting the field to null later leaves runnables
 * already queued in place.
 */
package app.callback;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import androidx.core.location.LocationListenerCompat;

import dispatch.DispatchRunnable;

import java.util.List;
import java.util.concurrent.Executor;

import task.IntDispatchRunnable;

public final class ExecutorLocationListener implements LocationListener {
    public final Executor executor;
    /**
     * Volatile, so a null written on another thread is seen by the next callback.
     */
    public volatile LocationListenerCompat listener;

    public ExecutorLocationListener(LocationListenerCompat listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override // android.location.LocationListener
    public final void onFlushComplete(int requestCode) {
        if (this.listener == null) {
            return;
        }
        this.executor.execute(new IntDispatchRunnable(this, requestCode, 1));
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        if (this.listener == null) {
            return;
        }
        // Single-location and list updates share DispatchRunnable and differ only by kind, 5 here
        // and 4 for a list.
        this.executor.execute(new DispatchRunnable(this, location, 5));
    }

    @Override // android.location.LocationListener
    public final void onProviderDisabled(String provider) {
        if (this.listener == null) {
            return;
        }
        // Enable and disable share ProviderStateRunnable, with kind 1 for disabled and 0 for
        // enabled.
        this.executor.execute(new ProviderStateRunnable(this, provider, 1));
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String provider) {
        if (this.listener == null) {
            return;
        }
        this.executor.execute(new ProviderStateRunnable(this, provider, 0));
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        if (this.listener == null) {
            return;
        }
        // The status, provider and extras are captured together at call time and passed on as they
        // are.
        this.executor.execute(new StatusChangeRunnable(this, provider, status, extras, 0));
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(List locations) {
        if (this.listener == null) {
            return;
        }
        this.executor.execute(new DispatchRunnable(this, locations, 4));
    }
}
