// Stands in for the Amazon Chime SDK (not on Maven Central): a device stand-in; no camera here.
package com.amazonaws.services.chime.sdk.meetings.device

/** The kind of a media device. */
enum class MediaDeviceType {
    VIDEO_FRONT_CAMERA,
    VIDEO_BACK_CAMERA,
}
