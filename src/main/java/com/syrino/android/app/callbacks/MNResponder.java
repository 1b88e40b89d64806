/*
 * Serializable function that maps a value to a response; MNCallback.safeInvoke calls it.
 */
package com.syrino.android.app.callbacks;

import java.io.Serializable;

public interface MNResponder<T, R> extends Serializable {
    R respond(T t);
}
