package com.syrino.android.features.ai.constants

/** A rating of an AI interaction. */
enum class AiSentiment {
    POSITIVE,
}
