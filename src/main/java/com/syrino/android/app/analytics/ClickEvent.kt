/*
 * Click event kinds recorded by ClickAnalyticsEventModel.
 */
package com.syrino.android.app.analytics

enum class ClickEvent { SOCIAL_SIGN_IN }
