/*
 * Wraps SmallDialogPreviewContent in MNTheme for the Compose preview. The function is private, so
 * only the preview uses it.
 */
package com.syrino.android.ui.dialogs.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.syrino.android.app.theme.MNTheme

import previews.SmallDialogPreviewContent

@Preview
@Composable
private fun SmallDialogPreview()
{
    MNTheme {
        SmallDialogPreviewContent()
    }
}
