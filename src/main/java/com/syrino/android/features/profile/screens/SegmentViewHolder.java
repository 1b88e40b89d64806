/*
 * Row holder for the segment list, keeping the title view and the segment currently bound to that
 * row.
 */
package com.syrino.android.features.profile.screens;

import com.syrino.android.data.json.space.SegmentData;
import com.syrino.android.ui.views.CustomTextView;

public final class SegmentViewHolder
{
    public CustomTextView titleView;
    public SegmentData segment;
}
