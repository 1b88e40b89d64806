/*
 * Lists the three RSVP answers with their display strings; their order and names are used when
 * messaging attendees.
 */
package com.syrino.android.features.events.api

import androidx.annotation.StringRes
import com.syrino.android.R

enum class RsvpResponse(@StringRes val title: Int) { GOING(R.string.rsvp_going), MAYBE(R.string.rsvp_maybe), NOT_GOING(R.string.rsvp_not_going) }
