/*
 * Declares the sentiment values; POSITIVE is the only one.
 */
package com.syrino.android.features.ai.constants

enum class AiSentiment {
    POSITIVE,
}
