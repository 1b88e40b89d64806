package com.syrino.android.app.analytics

/** Kinds of object an analytics event is about. */
enum class ObjectType(val type: String) { MEMBER_FUNNEL("member_funnel"), POST("post") }
