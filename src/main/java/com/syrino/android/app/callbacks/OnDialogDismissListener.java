package com.syrino.android.app.callbacks;

import android.content.Intent;

/** Told when a dialog or a screen shown by FragmentNavigator goes away, with the result intent the screen set, if any. */
public interface OnDialogDismissListener {
    void onDismiss(Intent dataIntent);
}
