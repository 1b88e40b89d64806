/*
 * Shows a titled full-width WebView that loads a URL. The title and the URL travel in the
 * arguments set by create.
 */
package com.syrino.android.features.webui

import android.webkit.WebView
import androidx.core.os.bundleOf
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.fragments.component.FullComponentFragment

class WebUiFragment : FullComponentFragment() {
    /**
     * A missing URL argument yields an empty string rather than null.
     */
    val url: String
        get() = requireArguments().getString(URL).orEmpty()

    override fun onSetupComponents() {
        // The title must have been stored by create; the cast throws if the value is absent or of
        // another type.
        addTitle(requireArguments().getSerializable(TITLE) as MNString)
        // A new WebView is created on each setup and starts loading right away.
        addBodyComponent(ViewComponent(WebView(requireContext()).also { it.loadUrl(url) }).setAsFullWidth())
    }

    companion object {
        private const val TITLE = "title"
        private const val URL = "url"

        fun create(title: MNString, url: String) = WebUiFragment().apply { arguments = bundleOf(TITLE to title, URL to url) }
    }
}
