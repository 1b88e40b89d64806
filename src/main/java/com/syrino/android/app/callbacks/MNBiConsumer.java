package com.syrino.android.app.callbacks;

import java.io.Serializable;

/** A serializable callback with two arguments. */
public interface MNBiConsumer extends Serializable {
    void accept(Object o, Object o1);
}
