package com.syrino.android.features.onboarding.external

import com.pusher.client.Pusher
import com.pusher.client.channel.PusherEvent
import com.syrino.android.*
import com.syrino.android.app.managers.App
import com.syrino.android.app.navigation.FragmentNavigator
import android.widget.EditText
import com.syrino.android.contexts.*
import com.syrino.android.features.onboarding.external.screens.authentication.signin.ExternalSignInFragment
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragment
import com.syrino.android.stubs.ApiStandInServer.Companion.EMAIL
import com.syrino.android.stubs.SocialSignIn
import com.syrino.android.stubs.SocialSignIn.Provider.GOOGLE
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class OnboardingByTapsTest {
    private val api = startApi()

    private fun home(start: MainActivity) = idleUntil { shadowOf(start).peekNextStartedActivity() != null }
        .let { Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get() }

    @Test
    fun forgotPasswordSendsTheResetForAValidEmail() {
        startMainActivity()
        tap("Forgot password?")
        // Both an empty email and a malformed one must show the error before a valid one sends the
        // reset.
        for (email in listOf("", "ada")) {
            type("Email", email)
            tap("Next")
            assertTrue(shows("Enter a valid email address"))
        }
        type("Email", EMAIL)
        tap("Next")
        until { toast() == "Check your email for a link to reset your password" }
        assertTrue(FragmentNavigator.currentFragment is ExternalSignInFragment)
    }

    @Test
    fun aNewAccountSignsUpToTheHomeFeed() {
        val start = startMainActivity()
        tap("Create an account")
        type("Email", "new@syrino.test")
        type("Password", "pw-1")
        tap("Sign up")
        home(start)
        until { shows("Latest posts") }
    }

    @Test
    fun aNewNetworkIsCreatedThroughItsCategoryAndNameSteps() {
        startMainActivity()
        tap("Create an account")
        tap("Or create a network")
        tap("Coach")
        tap("Next")
        type("Network name", "Loom Guild")
        tap("Next")
        until { FragmentNavigator.currentFragment is ExternalSignUpFragment }
        assertTrue(URL(api.baseUrl + "networks?query=Loom").readText().contains("\"category\":\"Coach\""))
        for (link in listOf("Privacy policy", "Terms of use")) {
            tap(link)
            // Each legal link opens a URL ending in its first word in lower case, for example
            // privacy or terms.
            assertTrue(shadowOf(MBApplication.mainActivity).nextStartedActivity.dataString!!.endsWith(link.substringBefore(" ").lowercase()))
        }
        tap("Back")
        until { FragmentNavigator.currentFragment is ExternalSignInFragment }
    }

    @Test
    fun socialSignInGoesHomeOrBackWithItsError() {
        val start = startMainActivity()
        // Sets the account the Google sign-in returns; an unknown address must leave the user on
        // sign-in with an error.
        SocialSignIn.pickAccount(GOOGLE, "nobody@syrino.test")
        tap("Continue with Google")
        until { shows("No account signs in with this sign-in") && FragmentNavigator.currentFragment is ExternalSignInFragment }
        SocialSignIn.pickAccount(GOOGLE, EMAIL)
        tap("Continue with Google")
        home(start)
        until { shows("Latest posts") }
    }

    @Test
    fun aMemberAnswersTheScreeningQuestionsOfANetworkFound() {
        for ((network, id) in listOf("Painters" to 3, "Writers" to 2)) {
            startMainActivity()
            tap("Create an account")
            tap("Or find another network")
            type("Search networks", network)
            tap("Syrino $network")
            // A question is any text ending in a question mark; single then requires exactly one
            // shown field.
            idleUntil { shownTexts().any { it.endsWith("?") } }
            MBApplication.mainActivity.window.decorView.all().filterIsInstance<EditText>().single { it.isShown }.setText("Poems")
            tap("Submit")
            until { shows("Sign in") && URL(api.baseUrl + "networks/$id").readText().contains("[\"Poems\"]") }
        }
        Pusher.a(App.pusher, PusherEvent("invite-request-updated", "{\"private_host_approval\":true}"))
        // The approval must appear as a message naming the last network requested.
        until { shows("Your request to join Syrino Writers was approved!") }
    }
}
