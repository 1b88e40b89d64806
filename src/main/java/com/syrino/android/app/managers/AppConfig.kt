/*
 * Static configuration values plus per-network saved session tokens. The tokens live in a private
 * SharedPreferences file, keyed by the network id as a string.
 */
package com.syrino.android.app.managers

import android.content.Context
import com.syrino.android.contexts.MBApplication

object AppConfig {
    private const val WEBSITE = "https://syrino.com"

    @JvmStatic
    var apiBaseUrl: String = "https://api.syrino.com/"

    const val highlightedHashtagPageSize = 20

    fun getPrivacyPolicyLink(): String = "$WEBSITE/privacy"

    fun getTermsOfUseLink(): String = "$WEBSITE/terms"

    fun getHelpPageLink(): String = "$WEBSITE/help"

    fun getReportProblemLink(): String = "$WEBSITE/help/report"

    fun getMaximumLiveTitleLength(): Int = 80

    /**
     * The preferences are looked up through the application context on every access rather than
     * cached.
     */
    private val savedNetworks
        get() = MBApplication.getContext().getSharedPreferences("saved_networks", Context.MODE_PRIVATE)

    fun hasSavedNetwork(networkId: Long): Boolean = savedNetworks.contains(networkId.toString())

    /**
     * Returns null when no token was saved for this network.
     */
    internal fun savedToken(networkId: Long): String? = savedNetworks.getString(networkId.toString(), null)

    /**
     * A null token removes the key, so hasSavedNetwork turns false. apply commits the change in
     * memory and writes it to disk asynchronously.
     */
    internal fun saveNetwork(networkId: Long, token: String?) =
        savedNetworks.edit().putString(networkId.toString(), token).apply()

    fun getChatSeparatorSeconds(): Long = 3600

    fun getChatSetGapSeconds(): Long = 300
}
