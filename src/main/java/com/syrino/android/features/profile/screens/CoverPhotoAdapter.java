/*
 * List adapter that shows one image per cover photo of the dialog. Each row displays a local
 * drawable resource and gets a click listener that carries the matching URL. Rows are recycled
 * through a holder kept in the view's tag.
 */
package com.syrino.android.features.profile.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syrino.android.R;
import com.syrino.android.app.managers.AppUtil;

/**
 * Adapter over the dialog's cover photos. coverPhotoUrls and coverPhotoResIds are read at the
 * same position, so both lists must keep the same length and order.
 */
public final class CoverPhotoAdapter extends BaseAdapter
{
    private static final int ITEM_ID = 0;

    public final LegacyCoverPhotoDialog dialog;

    public CoverPhotoAdapter(LegacyCoverPhotoDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final int getCount()
    {
        return dialog.coverPhotoUrls.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return dialog.coverPhotoUrls.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return ITEM_ID;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        LayoutInflater inflater = AppUtil.getInflater();
        CoverPhotoViewHolder holder;

        // A recycled view with no holder tag is inflated afresh, so an untagged view is never cast
        // to the holder.
        if (view == null || view.getTag() == null) {
            holder = new CoverPhotoViewHolder();

            view = inflater.inflate(R.layout.cover_photo_item, parent, false);
            holder.photoView = view.findViewById(R.id.photo_imageview);

            view.setTag(holder);
        }
        else {
            holder = (CoverPhotoViewHolder) view.getTag();
        }

        String url = dialog.coverPhotoUrls.get(position);
        Integer resId = dialog.coverPhotoResIds.get(position);

        // The local resource id, not the URL, is what the row displays; the URL only travels with
        // the click listener.
        holder.photoView.setImageResource(resId);

        // A new listener is built on every bind, so a recycled row always carries the URL for its
        // current position rather than one it showed before.
        holder.photoView.setOnClickListener(new CoverPhotoPresetClickListener(this, url, 14));

        return view;
    }
}
