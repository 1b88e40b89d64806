package com.syrino.android.app.analytics

/** Kinds of object an analytics event is about. */
enum class ObjectType { MEMBER_FUNNEL }
