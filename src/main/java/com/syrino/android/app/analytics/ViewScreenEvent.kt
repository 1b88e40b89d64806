/*
 * Screen-view event kinds recorded by ViewScreenAnalyticsEventModel.
 */
package com.syrino.android.app.analytics

enum class ViewScreenEvent { SIGN_IN }
