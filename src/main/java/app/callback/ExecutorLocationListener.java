package app.callback;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import dispatch.DispatchRunnable;

import java.util.List;
import java.util.concurrent.Executor;

import task.IntDispatchRunnable;

/**
 * Forwards each LocationListener callback onto the executor instead of handling it on the calling
 * thread.
 */
public final class ExecutorLocationListener implements LocationListener {
    public final Executor executor;
    /**
     * Volatile so that clearing it from another thread is seen here; while null, callbacks are
     * dropped.
     */
    public volatile LocationCallbackTarget listener;

    public ExecutorLocationListener(LocationCallbackTarget listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override // android.location.LocationListener
    public final void onFlushComplete(int i) {
        // Checked only before posting, so clearing the listener does not cancel a task already
        // queued.
        if (this.listener == null) {
            return;
        }
        this.executor.execute(new IntDispatchRunnable(this, i, 1));
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        if (this.listener == null) {
            return;
        }
        this.executor.execute(new DispatchRunnable(this, location, 5));
    }

    @Override // android.location.LocationListener
    public final void onProviderDisabled(String str) {
        if (this.listener == null) {
            return;
        }
        this.executor.execute(new ProviderStateRunnable(this, str, 1));
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String str) {
        if (this.listener == null) {
            return;
        }
        this.executor.execute(new ProviderStateRunnable(this, str, 0));
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String str, int i, Bundle bundle) {
        if (this.listener == null) {
            return;
        }
        this.executor.execute(new StatusChangeRunnable(this, str, i, bundle, 0));
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(List list) {
        if (this.listener == null) {
            return;
        }
        this.executor.execute(new DispatchRunnable(this, list, 4));
    }
}
