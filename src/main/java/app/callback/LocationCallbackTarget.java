package app.callback;

import android.location.LocationListener;

/** Receives the location callbacks that ExecutorLocationListener forwards onto its executor. */
public interface LocationCallbackTarget extends LocationListener {
}
