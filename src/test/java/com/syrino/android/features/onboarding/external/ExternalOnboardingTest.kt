package com.syrino.android.features.onboarding.external

import com.syrino.android.*
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.*
import android.view.*
import android.widget.*
import app.consumers.*
import app.onboarding.*
import app.ui.lambdas.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.managers.*
import com.syrino.android.app.models.spaces.api.*
import com.syrino.android.app.models.strings.*
import com.syrino.android.app.navigation.*
import com.syrino.android.app.network.*
import com.syrino.android.data.json.finance.*
import com.syrino.android.data.json.user.*
import com.syrino.android.features.onboarding.external.models.*
import com.syrino.android.features.onboarding.external.models.constants.*
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy.*
import com.syrino.android.features.onboarding.external.screens.authentication.signin.*
import com.syrino.android.features.onboarding.external.screens.user.questions.components.*
import com.syrino.android.features.onboarding.internal.*
import com.syrino.android.stubs.*
import com.syrino.android.stubs.ApiStandInServer.Companion.EMAIL
import com.syrino.android.stubs.ApiStandInServer.Companion.PASSWORD
import com.syrino.android.ui.components.*
import org.json.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class ExternalOnboardingTest {
    init { startApi() }
    private val activity = startMainActivity()
    private val strategy get() = ExternalOnboarding.navigator.currentStrategy
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it) }
    private fun relaunched() = shadowOf(activity).nextStartedActivity != null
    private fun callback(type: Int, data: Any) = ExternalOnboardingCallback(type).accept(data)
    private fun button() = ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE)
    private fun invite(json: String) = InviteRequestUpdateData(JSONObject(json))

    @Test
    fun signInScreen() {
        val model = (FragmentNavigator.currentFragment as ExternalSignInFragment).viewModel
        val button = model.signInButtonModel
        val (email, password) = activity.window.decorView.getFocusables(View.FOCUS_DOWN).filterIsInstance<EditText>()
        email.setText("ada")
        password.setText(" ")
        assertFalse(button.isEnabled)
        password.setText("wrong")
        assertTrue(button.isEnabled)
        button.onClickHandler.onAction(button)
        assertEquals("Enter a valid email address", model.emailModel.leftMessageText.get(activity))
        assertFalse(button.isBusy)

        email.setText(EMAIL)
        model.passwordModel.rightMessageHandler.onAction(model.passwordModel)
        assertEquals(FORGOT_PASSWORD to EMAIL, strategy.strategy to ExternalOnboarding.userCredentials.email)
        model.createAccountButtonModel.onClickHandler.onAction(model.createAccountButtonModel)
        assertEquals(SIGN_UP, strategy.strategy)

        button.onClickHandler.onAction(button)
        idleUntil { dialog() != null }
        assertEquals("The email or password is incorrect", dialog()!!.message)
        assertTrue(button.isEnabled && !button.isBusy)
        password.setText(PASSWORD)
        button.onClickHandler.onAction(button)
        idleUntil { AppSession.token != null }
        assertTrue(relaunched())
    }

    @Test
    fun socialSignIn() {
        val google = (FragmentNavigator.currentFragment as ExternalSignInFragment).viewModel.googleSignInButtonModel
        google.onClickHandler.onAction(google)
        idle()
        assertNull(AppSession.token)
        SocialSignIn.pickAccount(SocialSignIn.Provider.GOOGLE, EMAIL)
        google.onClickHandler.onAction(google)
        until { AppSession.token != null }
        assertTrue(relaunched())
    }

    @Test
    fun onboardingCallbacks() {
        callback(2, invite("{private_host_approval: true, paid_host_approval: true}"))
        assertEquals(COMPLETION to "Enter network", strategy.strategy to button().text)
        callback(2, invite("{paid_host_approval: true}"))
        assertEquals("Continue", button().text)
        callback(2, invite("{}"))
        assertTrue(relaunched())

        var signedIn: AppSessionResult? = null
        AppSession.signIn(activity, EMAIL, PASSWORD, MNConsumer { signedIn = it })
        idleUntil { signedIn != null }
        val makers = AppSession.network!!
        callback(13, makers)
        assertTrue(relaunched())
        callback(5, Unit)
        callback(13, Network(JSONObject("{id: 2, name: Writers}")))
        idleUntil { AppSession.network!!.id == 2L }
        assertEquals(LAUNCH_MULTI_TENANT to ExternalOnboardingScreen.SIGN_IN, strategy.strategy to strategy.screen)
        callback(13, makers)
        idleUntil { makers.isCurrent }
        assertTrue(relaunched())

        callback(14, false)
        assertEquals("Something went wrong", dialog()!!.message)
        callback(15, AppSessionResult(CommandError("Network closed", 403)))
        assertEquals("Network closed", dialog()!!.message)

        InternalOnboarding.invitation = InternalOnboarding.Invitation(BundleData(JSONObject("{id: 1, name: Pro, default_plan: {id: 2}}")))
        callback(21, invite("{paid_host_approval: true}"))
        assertTrue(dialog()!!.title.contains("Pro"))
        button().performClick()
        idle()
        assertTrue(relaunched())
    }

    @Test
    fun accountSyncAndQuestionAnswers() {
        val button = NavigationButtonModel().apply { markBusy() }
        AccountSyncCallback(button, 0).accept(AppSessionResult(null))
        assertEquals("Synced" to false, toast() to button.isBusy)
        AccountSyncCallback(button, 0).accept(AppSessionResult(CommandError("Sync failed", 500)))
        assertEquals("Sync failed", dialog()!!.message)

        var focused = false
        val question = ExternalQuestionAnswerModel(MNString.EMPTY).apply { onFocus = MNAction { focused = true } }
        val composite = ExternalQuestionAnswerComposite(question)
        QuestionAnswerConsumer(composite, 0).accept(null, "Looms")
        QuestionAnswerConsumer(composite, 1).accept(null, true)
        assertEquals("Looms" to true, question.answer to focused)
    }
}
