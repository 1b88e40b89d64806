// Stands in for the Amazon Chime SDK (not on Maven Central): a device stand-in; no camera here.
package com.amazonaws.services.chime.sdk.meetings.utils.logger

/** How much the SDK logs. */
enum class LogLevel {
    OFF,
}
