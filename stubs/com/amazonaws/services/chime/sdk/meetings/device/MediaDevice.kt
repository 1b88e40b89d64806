// Stands in for the Amazon Chime SDK (not on Maven Central): a device stand-in; no camera here.
package com.amazonaws.services.chime.sdk.meetings.device

/** A camera or other media device, by its system [id]. */
data class MediaDevice(val label: String, val type: MediaDeviceType, val id: String? = null)
