package com.syrino.android.extensions

import java.util.Date

/** How much of a video's processing, begun at this time, is done by now, in percent (0 to 100). */
fun Date.getEstimatedVideoProgressInPercent(predictedCompletionTime: Date): Double =
    (100.0 * (System.currentTimeMillis() - time) / (predictedCompletionTime.time - time)).coerceIn(0.0, 100.0)
