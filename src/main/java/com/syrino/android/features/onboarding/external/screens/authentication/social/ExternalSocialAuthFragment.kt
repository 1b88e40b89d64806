/*
 * Shows a signing-in message, then starts a social sign-in for the chosen provider. The result
 * goes to the app session with a callback consumer built on the model. The model's overrides
 * launch the app core after a membership refresh, or show an error dialog.
 */
package com.syrino.android.features.onboarding.external.screens.authentication.social

import com.syrino.android.R
import com.syrino.android.app.managers.*
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.chat.fragments.CallbackConsumer
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.stubs.SocialSignIn
import com.syrino.android.ui.components.*
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil

class ExternalSocialAuthFragment : FullComponentFragment() {
    /**
     * Read only in onSetupComponents, so a caller must change it before setup runs; otherwise
     * Google is used.
     */
    var provider = SocialSignIn.Provider.GOOGLE
    private val model = ExternalSocialAuthFragmentModel(this)

    override fun onSetupComponents() {
        addBodyComponent(TextComponent(TextModel().apply { text = MNString.fromStringRes(R.string.signing_in) }))
        model.isAuthenticating = true
        // The provider name is lowercased for the session call, so GOOGLE is sent as "google".
        SocialSignIn.signIn(provider) { AppSession.signInWithProvider(this, provider.name.lowercase(), it, CallbackConsumer(model, false, 3)) }
    }
}

class ExternalSocialAuthFragmentModel(handler: SubscriptionHandler) : BaseExternalSocialAuthFragmentModel(handler) {
    override fun onMembershipStatusRefreshed(animate: Boolean) = App.launchAppCore(animate)

    override fun onMembershipStatusError(error: CommandError) = DialogUtil.showError(error)
}
