/*
 * Shows pushed fragments in one shared full-screen dialog. push creates and shows the dialog when
 * none is recorded, then replaces the fragment in its container. Back presses pop that stack until
 * it is empty, then dismiss the dialog.
 */
package com.syrino.android.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator

class FullScreenContainerDialog : MBDialog() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = (super.onCreateDialog(savedInstanceState) as ComponentDialog).apply {
        onBackPressedDispatcher.addCallback(this@FullScreenContainerDialog) {
            // For example, two pushes leave one back-stack entry: the first back returns to the
            // first fragment, and the next back dismisses.
            if (hasBackstack()) childFragmentManager.popBackStack() else dismissNow()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FrameLayout(requireContext()).apply { id = R.id.popup_container }

    override fun onDestroy() {
        // Clears the record only when it still points to this dialog, so a newer dialog is not
        // forgotten.
        if (showing === this) showing = null
        super.onDestroy()
    }

    companion object {
        private var showing: FullScreenContainerDialog? = null

        @JvmStatic
        fun push(fragment: Fragment) {
            val manager = (showing ?: FullScreenContainerDialog().also { showing = it; FragmentNavigator.showDialog(it) }).childFragmentManager
            val transaction = manager.beginTransaction().replace(R.id.popup_container, fragment)
            // The first fragment is not added to the back stack, so backing out of it dismisses
            // the dialog instead of leaving an empty container.
            if (manager.fragments.isNotEmpty()) transaction.addToBackStack(null)
            transaction.commit()
            manager.executePendingTransactions()
        }

        @JvmStatic
        fun dismissIfShowing() = showing?.dismissNow()

        @JvmStatic
        fun hasBackstack() = (showing?.childFragmentManager?.backStackEntryCount ?: 0) > 0
    }
}
