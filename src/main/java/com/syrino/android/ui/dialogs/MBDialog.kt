package com.syrino.android.ui.dialogs

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import com.syrino.android.presenters.utils.SubscriptionHandler

/** Base of the app's dialogs. */
open class MBDialog : DialogFragment(), SubscriptionHandler {

    /** The String argument under [key], or [default] when there is none. */
    fun getArgumentSafe(key: String, default: String): String = arguments?.getString(key) ?: default

    /** Pops this dialog's stack back to the screen tagged [tag], closing all above it. */
    fun popToFragment(tag: String?) {
        parentFragmentManager.popBackStackImmediate(tag, 0)
    }

    /** Offers the file at [url] to the apps that can open or save it. */
    fun offerDownload(url: String) {
        startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), null))
    }
}
