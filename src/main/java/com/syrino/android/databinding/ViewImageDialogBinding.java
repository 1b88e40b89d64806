/*
 * Finds the image dialog's back and more buttons, full image view and progress bar once in an
 * inflated root, and exposes them as final fields. Each view is looked up by ID with findViewById,
 * which yields null when the layout lacks that ID. A missing view therefore fails only when it is
 * used.
 */
package com.syrino.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.syrino.android.R;

public final class ViewImageDialogBinding {
    public final View rootView;
    public final View backButton;
    public final View moreButton;
    public final ImageView fullImageView;
    public final ContentLoadingProgressBar progressBar;

    private ViewImageDialogBinding(View rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.back_button);
        this.moreButton = rootView.findViewById(R.id.more_button);
        this.fullImageView = rootView.findViewById(R.id.full_image_view);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
    }

    /**
     * Does not inflate anything; the root must already contain these views.
     */
    public static ViewImageDialogBinding bind(View rootView) {
        return new ViewImageDialogBinding(rootView);
    }
}
