package com.syrino.android.ui.dialogs

import android.os.Bundle
import android.view.*
import androidx.fragment.app.*
import com.syrino.android.R

/** A full-screen dialog showing screens on its own back stack. */
class FullScreenContainerDialog : MBDialog() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar)
        current = this
    }

    override fun onDestroy() {
        if (current === this) current = null
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentContainerView(requireContext()).apply { id = R.id.full_screen_container }

    /** Shows [fragment] over the dialog's screens. */
    fun push(fragment: Fragment) =
        childFragmentManager.beginTransaction().replace(R.id.full_screen_container, fragment).addToBackStack(null).commit()

    companion object {
        private var current: FullScreenContainerDialog? = null

        /** Whether the shown dialog has a screen to go back to. */
        @JvmStatic
        fun hasBackstack() = (current?.childFragmentManager?.backStackEntryCount ?: 0) > 1
    }
}
