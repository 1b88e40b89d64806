/*
 * Analytics object types, each paired with a lowercase string name.
 */
package com.syrino.android.app.analytics

enum class ObjectType(val type: String) { MEMBER_FUNNEL("member_funnel"), POST("post") }
