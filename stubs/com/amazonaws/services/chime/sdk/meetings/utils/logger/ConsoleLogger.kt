// Stands in for the Amazon Chime SDK (not on Maven Central): a device stand-in; no camera here.
package com.amazonaws.services.chime.sdk.meetings.utils.logger

/** Logs the SDK's messages of [level] and above to the console. */
class ConsoleLogger(val level: LogLevel)
