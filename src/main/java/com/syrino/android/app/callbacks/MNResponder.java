package com.syrino.android.app.callbacks;

import java.io.Serializable;

/** A serializable callback that answers a value. */
public interface MNResponder<T, R> extends Serializable {
    R respond(T t);
}
