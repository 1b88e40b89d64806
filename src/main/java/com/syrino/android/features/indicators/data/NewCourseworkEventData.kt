/*
 * Carries the course id parsed from a new-coursework push event.
 */
package com.syrino.android.features.indicators.data

class NewCourseworkEventData(val courseId: Long)
