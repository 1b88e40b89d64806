/*
 * Estimates progress from this start date toward a predicted end by elapsed wall-clock time,
 * clamped to the range 0 to 100.
 */
package com.syrino.android.extensions

import java.util.Date

fun Date.getEstimatedVideoProgressInPercent(predictedCompletionTime: Date): Double =
    (100.0 * (System.currentTimeMillis() - time) / (predictedCompletionTime.time - time)).coerceIn(0.0, 100.0)
