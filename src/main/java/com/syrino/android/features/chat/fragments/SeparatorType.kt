/*
 * Names the two chat separator styles: timestamp with attribution, or attribution only.
 */
package com.syrino.android.features.chat.fragments

enum class SeparatorType { TIMESTAMP_AND_ATTRIBUTION, ATTRIBUTION }
