// Stands in for the Amazon Chime SDK for Android (not served on Maven Central): a device stand-in, there is no camera here.
package com.amazonaws.services.chime.sdk.meetings.utils.logger

/** How much the SDK logs. */
enum class LogLevel {
    OFF,
}
