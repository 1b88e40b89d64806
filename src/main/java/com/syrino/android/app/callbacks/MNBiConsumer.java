/*
 * Serializable two-argument callback; EditComponent passes it the edit model and the new focus
 * state.
 */
package com.syrino.android.app.callbacks;

import java.io.Serializable;

public interface MNBiConsumer extends Serializable {
    void accept(Object editModel, Object value);
}
