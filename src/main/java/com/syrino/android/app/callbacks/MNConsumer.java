/*
 * Serializable consumer whose body may throw checked exceptions. Its accept method rethrows
 * runtime exceptions unchanged and wraps checked ones in RuntimeException.
 */
package com.syrino.android.app.callbacks;

import java.io.Serializable;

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
