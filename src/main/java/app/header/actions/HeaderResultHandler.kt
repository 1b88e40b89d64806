/*
 * Reacts to the outcome of a header command. The type given at construction selects a branch,
 * which casts item to the class that branch expects, so a mismatched item throws
 * ClassCastException out of acceptThrows. Most error branches close the loading dialog first and
 * then report the CommandError. Other branches open the drawer, render a component or show locked
 * content.
 */
package app.header.actions

import android.view.animation.Animation
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.course.screens.LockedContentFragment
import com.syrino.android.models.utils.MoreMenuResult
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.components.subcomponent.title.BadgeGutterModel
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.ui.components.subcomponent.title.PersonGutterModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.screens.PlaceholderFragment
import com.syrino.android.ui.utils.DialogHelper
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber

/**
 * type is fixed per instance, so one handler serves one kind of result; unlisted values reach the
 * else branch and are treated as a CommandError.
 */
class HeaderResultHandler(val type: Int) : MNConsumer<Any>, Serializable {
    override fun acceptThrows(item: Any) {
        when (type) {
            0 -> { // BadgeGutterModel
                item as BadgeGutterModel
            }
            1 -> { // PersonGutterModel
                item as PersonGutterModel
            }
            2 -> { // IconGutterModel
                item as IconGutterModel
                Timber.d("Opening Drawer...")
                // Opens the drawer with the argument true; the cast only checks that the item is
                // an IconGutterModel.
                MBApplication.mainActivity.openDrawer(true)
            }
            3 -> {
                val component = item as BaseComponent<*, *>
                component.renderAndPopulate()
            }
            4 -> {
                item as TextModel
            }
            5 -> {
                val error = item as CommandError
                // Only logs the error; no loading dialog is closed here.
                Timber.d(error)
            }
            6 -> {
                item as PlaceholderFragment
            }
            7 -> {
                item as Animation
            }
            8 -> {
                item as Animation
            }
            9 -> { // FlexSpace
                val space = item as FlexSpace
                // The loading dialog is closed before navigating, so it does not stay over
                // LockedContentFragment.
                LoadingDialog.close()
                FragmentNavigator.showFragment(LockedContentFragment.newInstance(space))
            }
            10 -> {
                val error = item as CommandError
                LoadingDialog.close()
                // Shows only the error's message text, unlike the branches that pass the whole
                // CommandError.
                DialogHelper.showErrorDialog(error.message)
            }
            11 -> {
                item as CommandError
                LoadingDialog.close()
                Timber.d("Error initializing FCM")
                // The error's own message is not shown; a fixed string resource is used instead.
                DialogHelper.showErrorDialog(R.string.error_notifications_update_failure)
            }
            12 -> {
                val error = item as CommandError
                LoadingDialog.close()
                // The error branches that follow use this pattern: close the loading dialog, then
                // report through DialogUtil or ToastUtil.
                DialogUtil.showError(error)
            }
            13 -> {
                item as String
            }
            14 -> {
                val error = item as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)

            }
            15 -> {
                val error = item as CommandError
                LoadingDialog.close()
                ToastUtil.showError(error)
            }
            16 -> {
                val error = item as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)

            }
            17 -> {
                val error = item as CommandError
                LoadingDialog.close()
                ToastUtil.showError(error)
            }
            18 -> {
                val error = item as CommandError
                // Logs a warning only; the loading dialog is left as it is and nothing is shown to
                // the user.
                Timber.w("Could not follow user: ${error.message}")
            }
            19 -> {
                val error = item as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            20 -> {
                val error = item as CommandError
                LoadingDialog.close()
                ToastUtil.showError(error)
            }
            21 -> {
                val error = item as CommandError
                LoadingDialog.close()
                ToastUtil.showError(error)
            }
            22 -> {
                val error = item as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            23 -> {
                val error = item as CommandError
                // Same as type 18: a warning log with no dialog handling.
                Timber.w("Could not unfollow user: ${error.message}")
            }
            24 -> { // MoreMenuResult
                item as MoreMenuResult
            }
            25 -> {
                val error = item as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            26 -> {
                val error = item as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            27 -> {
                val error = item as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            else -> {
                // Any type above 27 or below 0 lands here and expects a CommandError.
                val error = item as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
        }
    }
}
