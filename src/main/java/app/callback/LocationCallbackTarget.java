package app.callback;

import android.location.LocationListener;

public interface LocationCallbackTarget extends LocationListener {
}
