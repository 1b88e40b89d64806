/*
 * Holds the signed-in token, user and network in memory. Sign-in and network switches go through
 * open, which on success fills all three and saves the token under the network id.
 * setIntermediateNetwork instead clears the session and keeps only a network chosen before
 * sign-in. Every path reports back with an AppSessionResult whose error is null on success.
 */
package com.syrino.android.app.managers

import androidx.lifecycle.LifecycleOwner
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.Command
import com.syrino.android.data.models.User
import org.json.JSONObject

object AppSession {
    var token: String? = null
        private set
    var user: User? = null
        private set
    var network: Network? = null
        private set
    val membershipStatus = MembershipStatus()

    fun signIn(owner: LifecycleOwner, email: String, password: String, callback: MNConsumer<in AppSessionResult>) {
        // Sends the intermediate network id if one is set. With none, org.json's put with a null
        // value removes the key, so network_id is omitted.
        val body = JSONObject().put("email", email).put("password", password).put("network_id", network?.id)
        open(owner, Command("POST", "sessions", body), callback)
    }

    fun signInWithProvider(owner: LifecycleOwner, provider: String, idToken: String, callback: MNConsumer<in AppSessionResult>) {
        val body = JSONObject().put("provider", provider).put("id_token", idToken).put("network_id", network?.id)
        open(owner, Command("POST", "sessions/social", body), callback)
    }

    fun setIntermediateNetwork(owner: LifecycleOwner, networkId: Long, callback: MNConsumer<in AppSessionResult>) =
        Command("GET", "networks/$networkId").send(owner, ::Network, MNConsumer {
            // Clears any previous token and user before storing the fetched network, leaving a
            // network with no signed-in user.
            clear()
            network = it
            callback.accept(AppSessionResult(null))
        }, MNConsumer { callback.accept(AppSessionResult(it)) })

    internal fun open(owner: LifecycleOwner, command: Command, callback: MNConsumer<in AppSessionResult>) =
        command.send(owner, { it }, MNConsumer {
            // The token is assigned before the network is built, so saveNetwork stores the new
            // token. getString and getJSONObject throw if a key is missing.
            token = it.getString("token")
            user = User(it.getJSONObject("user"))
            network = Network(it.getJSONObject("network")).also { n -> AppConfig.saveNetwork(n.id, token) }
            callback.accept(AppSessionResult(null))
        }, MNConsumer { callback.accept(AppSessionResult(it)) })

    internal fun clear() {
        token = null
        user = null
        network = null
    }
}
