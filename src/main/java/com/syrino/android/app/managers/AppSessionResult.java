package com.syrino.android.app.managers;

import com.syrino.android.app.network.CommandError;

/** The outcome of a session command: success, or the error behind the failure. */
public final class AppSessionResult {
    private final CommandError originalError;

    /** A success without an error, a failure with one. */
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
