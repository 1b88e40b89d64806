package com.syrino.android.stubs

import android.os.Handler
import android.os.Looper

/**
 * Stands in for the Google, Facebook and LinkedIn sign-in SDKs (not available here). Asked to sign in, a
 * provider answers on the main thread as after its account picker: an ID token for the account picked, or
 * nothing when the member cancels. No account is picked unless a test's own call to [pickAccount] picks one.
 */
object SocialSignIn {
    enum class Provider { GOOGLE, FACEBOOK, LINKEDIN }

    private val picked = HashMap<Provider, String>()

    /** The member picks the account of [email] at [provider]'s next sign-in. */
    fun pickAccount(provider: Provider, email: String) {
        picked[provider] = email
    }

    /** [onIdToken] gets the ID token of the account picked, which names the provider and the account's email. */
    fun signIn(provider: Provider, onIdToken: (String) -> Unit) {
        val email = picked.remove(provider) ?: return
        Handler(Looper.getMainLooper()).post { onIdToken("${provider.name.lowercase()}:$email") }
    }
}
