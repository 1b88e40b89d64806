/*
 * Base dialog fragment with small helpers: reading a string argument with a fallback, popping the
 * back stack to a tag, and opening a URL through the app chooser.
 */
package com.syrino.android.ui.dialogs

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import com.syrino.android.presenters.utils.SubscriptionHandler

open class MBDialog : DialogFragment(), SubscriptionHandler {

    fun getArgumentSafe(key: String, default: String): String = arguments?.getString(key) ?: default

    fun popToFragment(tag: String?) {
        // Flag 0 pops the entries above the named one and keeps it. A null tag pops only the top
        // entry.
        parentFragmentManager.popBackStackImmediate(tag, 0)
    }

    fun offerDownload(url: String) {
        startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), null))
    }
}
