/*
 * Runs one of several callback behaviours chosen by id, casting the captured obj and the incoming
 * value to the types that branch expects. Branch 0 starts a conversation-starter fetch, 1 shows a
 * story visibility tip, 2 opens a camera screen, 3 handles a session result, 4 and 6 open a
 * company link, 5 resets a switch after a command error, and any other id runs an action. What
 * flag means differs per branch. If obj or value is not the type a branch expects, the cast throws
 * ClassCastException.
 */
package com.syrino.android.features.chat.fragments

import androidx.lifecycle.lifecycleScope

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.OnDialogDismissListener
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.SpacePrivacy
import com.syrino.android.extensions.gone
import com.syrino.android.features.camera.screens.CameraFragment
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.content.shared.LegacyPresenceBarComponent
import com.syrino.android.features.feed.cards.post.StoryComponent
import com.syrino.android.features.feed.cards.post.StoryModel
import com.syrino.android.features.onboarding.external.screens.authentication.social.BaseExternalSocialAuthFragmentModel
import com.syrino.android.features.payments.screens.BaseAboutPlanFragment
import com.syrino.android.models.utils.SharedPrefUtil
import com.syrino.android.ui.components.LinkModel
import com.syrino.android.ui.components.SwitchModel
import com.syrino.android.ui.fragments.BaseAboutFragment
import com.syrino.android.ui.overlays.tips.TipTarget
import com.syrino.android.ui.overlays.tips.TipWithButton
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Being Serializable lets the consumer be stored along with its captured values, but serializing
 * it fails at runtime unless obj is serializable too.
 */
class CallbackConsumer(
    private val obj: Any,
    private val flag: Boolean,
    private val id: Int
) : MNConsumer<Any>, Serializable {

    /**
     * Takes flag first and only reorders the arguments into the primary constructor.
     */
    constructor(flag: Boolean, obj: Any, id: Int) : this(obj, flag, id)

    // Each id selects a separate callback; obj and flag are the values it captured
    override fun acceptThrows(value: Any) {
        when (id) {
            0 -> {
                obj as BaseConversationDetailFragment
                (value as Conversation).let {
                    // The fetch runs in obj's lifecycle scope, so it is cancelled when that
                    // owner's lifecycle is destroyed.
                    obj.lifecycleScope.launch { obj.fetchConversationStarter(it, flag) }
                }
            }
            1 -> {
                obj as StoryComponent
                // value is only cast here and never read, so anything other than a StoryModel
                // still throws.
                value as StoryModel
                TipWithButton.create(
                    MNString.fromStringRes(
                        R.string.feed_card_visibility_coachmark_template,
                        obj.post.owningSpaceTag.name,
                        SpacePrivacy.toUserFacingString(obj.post.owningSpaceTag.privacy),
                        Network.current().getSiloName(obj.post.owningSpaceTag.toSpaceType())
                    ),
                    TipTarget.fromView(obj.rootView)
                ).show()
                // The preference is written only when flag is false. With flag true, the tip is
                // shown without recording that it was seen.
                if (!flag) SharedPrefUtil.putBoolean("pref_showed_visibility_context_tooltip", true)
                // The inline coachmark view is hidden whether or not the preference was written.
                obj.binding.coachmark.gone()
            }
            2 -> {
                obj as OnDialogDismissListener
                (value as Boolean).let {
                    // Nothing happens when value is false. When it is true, flag picks the
                    // existing-user camera screen over the network-creation one, and a lambda
                    // calling obj.onDismiss is passed to showFragment.
                    if (it) {
                        FragmentNavigator.showFragment(
                            if (flag) CameraFragment.createForExistingUser(true)
                            else CameraFragment.createForNetworkCreation()
                        ) { obj.onDismiss(it) }
                    }
                }
            }
            3 -> {
                obj as BaseExternalSocialAuthFragmentModel
                (value as AppSessionResult).let {
                    // On success the membership refresh reports back to obj, and flag is forwarded
                    // to the success handler. On failure the original error is shown and obj
                    // navigates back.
                    if (it.isSuccess())
                        AppSession.membershipStatus.refreshMembershipStatus(
                            obj.handler,
                            { obj.onMembershipStatusRefreshed(flag) },
                            { error -> obj.onMembershipStatusError(error) }
                        )
                    else {
                        DialogUtil.showError(it.getOriginalError())
                        obj.goBack()
                    }
                    // Cleared on both paths as soon as the refresh call returns, not from inside
                    // its callbacks.
                    obj.isAuthenticating = false
                }
            }
            4 -> {
                obj as BaseAboutPlanFragment
                (value as LinkModel).let {
                    // The LinkModel is never read; flag alone decides whether the company URL is
                    // logged and opened.
                    if (flag) {
                        Timber.d("Opening Link: %s", obj.space.getCompanyUrl())
                        AppUtil.launchBrowser(obj.space.getCompanyUrl())
                    }
                }
            }
            5 -> {
                obj as SwitchModel
                (value as CommandError).let {
                    // The error is logged and shown before the switch is reset, so the user sees
                    // it while the toggle changes.
                    Timber.w(it)
                    DialogUtil.showError(it)
                    obj.markIdle()
                    // The switch ends up at the opposite of flag, so a consumer created with flag
                    // true leaves it off after the error.
                    obj.setToggled(!flag)
                }
            }
            6 -> {
                obj as BaseAboutFragment
                (value as LinkModel).let {
                    if (flag) obj.lifecycleScope.launch { obj.openCompanyLink() }
                }
            }
            else -> {
                // This is the fallback for every id outside 0 to 6. The presence bar value is cast
                // but ignored, and the action runs only when flag is false.
                obj as MNAction
                (value as LegacyPresenceBarComponent).let { if (!flag) obj.run() }
            }
        }
    }
}
