package com.syrino.android.app.managers

/**
 * App settings: the API server and the legal and help links.
 */
object AppConfig {
    private const val WEBSITE = "https://syrino.com"

    /** The base URL of the Syrino API; tests and the start point it at the stand-in server. */
    @JvmStatic
    var apiBaseUrl: String = "https://api.syrino.com/"

    fun getPrivacyPolicyLink(): String = "$WEBSITE/privacy"

    fun getTermsOfUseLink(): String = "$WEBSITE/terms"

    fun getHelpPageLink(): String = "$WEBSITE/help"

    fun getReportProblemLink(): String = "$WEBSITE/help/report"
}
