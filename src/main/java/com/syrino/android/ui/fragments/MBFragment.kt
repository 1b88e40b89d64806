/*
 * Base fragment for screens. It shows itself through FragmentNavigator, reports whether it is
 * inside a full-screen container dialog, and sets FLAG_SECURE on the activity window while a
 * @Secure subclass is resumed.
 */
package com.syrino.android.ui.fragments

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.fragments.annotations.Secure
import com.syrino.android.ui.dialogs.FullScreenContainerDialog

open class MBFragment : Fragment(), SubscriptionHandler {

    var parentTag: String? = null
        internal set

    val viewContext: Context
        get() = requireContext()

    fun show() = FragmentNavigator.showFragment(this)

    fun isPopupNavigation() = parentFragment is FullScreenContainerDialog

    /**
     * The drawer button is offered only for a root fragment, meaning no parentTag, that is not
     * inside a popup container.
     */
    fun hasDrawerButton() = parentTag == null && !isPopupNavigation()

    fun resolveDimen(@DimenRes res: Int): Int = resources.getDimensionPixelSize(res)

    fun resolveString(@StringRes res: Int): String = getString(res)

    override fun onResume() {
        super.onResume()
        // The flag is added on resume and cleared on pause, so it covers exactly the time this
        // screen is in the foreground. The flag blocks screenshots and screen recording of the
        // window.
        if (javaClass.isAnnotationPresent(Secure::class.java)) requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onPause() {
        if (javaClass.isAnnotationPresent(Secure::class.java)) requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onPause()
    }

    /**
     * Empty by default. It is open so that subclasses can react to an update intent.
     */
    open fun onUpdateFragmentView(intent: Intent) {
    }
}
