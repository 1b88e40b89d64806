package com.syrino.android.features.onboarding.external

import com.pusher.client.channel.PusherEvent
import com.pusher.client.Pusher
import com.syrino.android.*
import com.syrino.android.app.managers.App
import com.syrino.android.contexts.MBApplication
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingStepsByTapsTest {
    @Before
    fun api() { startApi() }

    @Test
    fun theSignUpStepsLegalLinksOpenInTheBrowser() {
        startMainActivity()
        tap("Create an account")
        for ((link, page) in listOf("Privacy policy" to "/privacy", "Terms of use" to "/terms")) {
            tap(link)
            assertTrue(shadowOf(MBApplication.mainActivity).nextStartedActivity.dataString!!.endsWith(page))
        }
    }

    @Test
    fun anApprovalArrivesOnTheScreeningQuestionsStep() {
        startMainActivity()
        tap("Create an account")
        tap("Or find another network")
        type("Search networks", "writers")
        tap("Syrino Writers")
        idleUntil { shows("What do you write?") }
        Pusher.a(App.pusher, PusherEvent("invite-request-updated", "{\"private_host_approval\":true}"))
        until { shows("Your request to join Syrino Writers was approved!") }
    }
}
