package com.syrino.android.extensions

import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.amazonaws.services.chime.sdk.meetings.device.MediaDeviceType

/** The first front camera, else the first device; null when there is none. */
fun List<MediaDevice>.frontOrAny(): MediaDevice? =
    firstOrNull { it.type == MediaDeviceType.VIDEO_FRONT_CAMERA } ?: firstOrNull()
