/*
 * Callback for segment updates in the search fragment, chosen by action: 0 scrolls the list back
 * to the top, 1 applies the entered text to the current user, and any other value reports a
 * CommandError. The failure path closes the loading dialog, clears isUpdatingSegment and shows an
 * error dialog.
 */
package com.syrino.android.features.profile.screens;

import com.syrino.android.app.callbacks.MNConsumer;
import com.syrino.android.app.network.CommandError;
import com.syrino.android.data.json.space.SegmentData;
import com.syrino.android.data.models.User;
import com.syrino.android.ui.components.subcomponent.title.TextGutterModel;
import com.syrino.android.ui.dialogs.LoadingDialog;
import com.syrino.android.ui.utils.DialogHelper;

import java.io.Serializable;

import timber.log.Timber;

public final class SegmentUpdateConsumer implements MNConsumer, Serializable
{
    public final int action;
    public final SearchSegmentFragment fragment;

    public SegmentUpdateConsumer(SearchSegmentFragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void acceptThrows(Object object)
    {
        switch(this.action) {
            case 0:
                onRefreshSuccess((TextGutterModel)object);
                break;
            case 1:
                onUpdateSuccess((TextGutterModel)object);
                break;
            default:
                onUpdateFailure((CommandError)object);
                break;
        }
    }

    private void onUpdateFailure(CommandError error)
    {
        Timber.d("Failed to update Segment: %s", error.getMessage());
        // The loading dialog is closed and the flag cleared before the error dialog opens.
        LoadingDialog.close();
        fragment.isUpdatingSegment = false;
        DialogHelper.showErrorDialog(error);
    }

    private void onRefreshSuccess(TextGutterModel model)
    {
        fragment.mListView.scrollTo(0, 0);
    }

    private void onUpdateSuccess(TextGutterModel model)
    {
        // The typed text is compared with each loaded segment title; the first exact match becomes
        // the user's canned segment, and the loop stops there.
        String currentText = fragment.mEditText.getTrimmedText();
        for(SegmentData segment : fragment.segments) {
            if(segment.title.equals(currentText)) {
                User.current().setCannedSegment(segment);
                fragment.onSegmentChanged();
                break;
            }
        }

        // Any non-empty text is also stored as the custom segment, whether or not a title matched
        // above, and the fragment is notified of the change.
        if(!currentText.isEmpty()) {
            User.current().setCustomSegment(currentText);
            fragment.onSegmentChanged();
        }
    }
}
