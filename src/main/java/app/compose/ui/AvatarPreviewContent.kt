/*
 * Renders a small avatar from hard-coded values: one image model in the list, a separate main
 * image, a count of 9 and the online indicator. It takes no parameters, so every call shows the
 * same avatar.
 */
package app.compose.ui

import androidx.compose.runtime.Composable
import com.syrino.android.ui.compose.components.avatar.AvatarComponent
import com.syrino.android.ui.compose.components.avatar.AvatarModel
import com.syrino.android.ui.compose.components.avatar.AvatarSize
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarIndicator
import com.syrino.android.ui.compose.components.image.ImageModel

@Composable
fun AvatarPreviewContent() {
    AvatarComponent(
        AvatarModel(
            imageModels = listOf(
                ImageModel.simpleAvatarImageModel("")
            ),
            count = 9,
            image = ImageModel.simpleAvatarImageModel(""),
            indicator = SingleAvatarIndicator.Online,
        ),
        AvatarSize.SMALL,
    )
}
