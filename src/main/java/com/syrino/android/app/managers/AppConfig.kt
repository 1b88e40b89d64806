package com.syrino.android.app.managers

import android.content.Context
import com.syrino.android.contexts.MBApplication

/** App settings: the API server, links, and the networks signed in to here with their tokens. */
object AppConfig {
    private const val WEBSITE = "https://syrino.com"

    /** The base URL of the Syrino API; tests and the start point it at the stand-in server. */
    @JvmStatic
    var apiBaseUrl: String = "https://api.syrino.com/"

    /** Hashtags fetched per page in search. */
    const val highlightedHashtagPageSize = 20

    fun getPrivacyPolicyLink(): String = "$WEBSITE/privacy"

    fun getTermsOfUseLink(): String = "$WEBSITE/terms"

    fun getHelpPageLink(): String = "$WEBSITE/help"

    fun getReportProblemLink(): String = "$WEBSITE/help/report"

    /** The longest title a live broadcast may have. */
    fun getMaximumLiveTitleLength(): Int = 80

    private val savedNetworks
        get() = MBApplication.getContext().getSharedPreferences("saved_networks", Context.MODE_PRIVATE)

    fun hasSavedNetwork(networkId: Long): Boolean = savedNetworks.contains(networkId.toString())

    internal fun savedToken(networkId: Long): String? = savedNetworks.getString(networkId.toString(), null)

    /** Keeps the session [token] of [networkId]; a null token forgets the network. */
    internal fun saveNetwork(networkId: Long, token: String?) =
        savedNetworks.edit().putString(networkId.toString(), token).apply()

    /** A chat message this long after the one before it gets a timestamp separator. */
    fun getChatSeparatorSeconds(): Long = 3600

    /** A message by the same author this long after the one before it gets the author's header again. */
    fun getChatSetGapSeconds(): Long = 300
}
