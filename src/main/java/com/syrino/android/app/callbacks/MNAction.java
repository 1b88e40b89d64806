/*
 * Serializable action whose body may throw checked exceptions. Its run method rethrows runtime
 * exceptions unchanged and wraps checked ones in RuntimeException.
 */
package com.syrino.android.app.callbacks;

import java.io.Serializable;

public interface MNAction extends Serializable {
    void runThrows() throws Exception;

    default void run() {
        try {
            runThrows();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
