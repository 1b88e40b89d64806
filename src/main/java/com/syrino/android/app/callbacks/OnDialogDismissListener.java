package com.syrino.android.app.callbacks;

import android.content.Intent;

/** Told when a dialog or screen goes away, with the result intent it set, if any. */
public interface OnDialogDismissListener {
    void onDismiss(Intent dataIntent);
}
