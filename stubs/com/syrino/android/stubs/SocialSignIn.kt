package com.syrino.android.stubs

import android.os.Handler
import android.os.Looper

/** Stands in for the Google, Facebook and LinkedIn sign-in SDKs (not available here). */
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
