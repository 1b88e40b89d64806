/*
 * Outcome of a session request: it counts as a success exactly when no CommandError was recorded,
 * and the error is kept for callers.
 */
package com.syrino.android.app.managers;

import com.syrino.android.app.network.CommandError;

public final class AppSessionResult {
    private final CommandError originalError;

    public AppSessionResult(CommandError originalError) {
        this.originalError = originalError;
    }

    public boolean isSuccess() {
        return originalError == null;
    }

    public CommandError getOriginalError() {
        return originalError;
    }
}
