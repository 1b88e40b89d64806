/*
 * Shows one image full-screen in a dialog. createUsingUrl puts the URL into the arguments.
 * onCreateView strips its query strings, builds a 2048x2048 fit-scaled path and loads it, then
 * hides the spinner in the load callback. The more button passes that same path to offerDownload.
 */
package com.syrino.android.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.syrino.android.R
import com.syrino.android.data.constants.ImageScale
import com.syrino.android.databinding.ViewImageDialogBinding
import com.syrino.android.extensions.load
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.models.utils.images.ImgUtil

import timber.log.Timber

class ViewImageDialog : MBDialog()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view exists, so the dialog starts with the translucent
        // image style.
        setStyle(STYLE_NORMAL, R.style.TranslucentDialog_Image)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        val view = inflater.inflate(R.layout.view_image_dialog, container, false)
        val binding = ViewImageDialogBinding.bind(view)

        val imageUrl = UrlUtil.stripAllQueries(
            getArgumentSafe(KEY_IMAGE_URL, "")
        )
        // The 2048 bounds and FIT scale set the larger "full-size" path shared by viewing and
        // download.
        val fullSizeImageUrl = ImgUtil.generateImagePath(imageUrl, 2048,
            2048, ImageScale.FIT)

        //Configure click listeners
        binding.backButton.setOnClickListener { dismiss() }
        binding.moreButton.setOnClickListener { offerDownload(fullSizeImageUrl) }

        //Load the full-res image
        if (fullSizeImageUrl.isNotEmpty())
        {
            binding.fullImageView.load(fullSizeImageUrl, R.color.black_alpha0, {
                binding.progressBar.hide()
            })
        }
        else
        {
            Timber.e("View Image Dialog opened without a valid image URL!")
            dismiss()
        }

        return view
    }

    companion object
    {
        private const val KEY_IMAGE_URL = "image_url"

        @JvmStatic
        fun createUsingUrl(url: String): ViewImageDialog
        {
            val dialog = ViewImageDialog()
            var arguments = dialog.arguments
            // A new dialog may have no arguments yet, so a fresh Bundle is created instead of
            // dereferencing null.
            if (arguments == null) arguments = Bundle()
            arguments.apply {
                mapOf(
                    KEY_IMAGE_URL to url
                ).forEach {
                    // A String is Serializable, so putSerializable stores the URL that
                    // getArgumentSafe later reads.
                    putSerializable(it.key, it.value)
                }
            }
            dialog.arguments = arguments
            return dialog
        }
    }
}
