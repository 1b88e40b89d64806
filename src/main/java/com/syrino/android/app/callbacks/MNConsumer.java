package com.syrino.android.app.callbacks;

import java.io.Serializable;

/**
 * A serializable callback with one argument. {@link #accept(Object)} runs
 * {@link #acceptThrows(Object)} and rethrows what it throws unchecked.
 */
public interface MNConsumer<T> extends Serializable {
    void acceptThrows(T t) throws Exception;

    default void accept(T t) {
        try {
            acceptThrows(t);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
