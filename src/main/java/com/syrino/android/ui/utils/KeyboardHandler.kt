/*
 * Reports soft-keyboard show and hide changes for a view by watching its window insets. When the
 * owner's lifecycle is destroyed, it removes the insets listener.
 */
package com.syrino.android.ui.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object KeyboardHandler {

    fun interface Listener {
        fun onKeyboardVisibilityChanged(visible: Boolean)
    }

    fun bindKeyboardListener(view: View, owner: LifecycleOwner, listener: Listener) {
        // Holds the last reported state for the listener. Because it starts at false, an initial
        // hidden state is never reported.
        var visible = false
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val shown = insets.isVisible(WindowInsetsCompat.Type.ime())
            if (shown != visible) listener.onKeyboardVisibilityChanged(shown.also { visible = it })
            // The insets are returned unconsumed, so child views can still apply them.
            insets
        }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) ViewCompat.setOnApplyWindowInsetsListener(view, null)
        })
    }
}
