/*
 * Callback for dialog dismissal that receives an Intent of data.
 */
package com.syrino.android.app.callbacks;

import android.content.Intent;

public interface OnDialogDismissListener {
    void onDismiss(Intent dataIntent);
}
