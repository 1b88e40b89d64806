/*
 * Holder stored in a row's tag so that recycled cover photo rows skip the view lookup.
 */
package com.syrino.android.features.profile.screens;

import android.widget.ImageView;

public final class CoverPhotoViewHolder
{
    public ImageView photoView;
}
