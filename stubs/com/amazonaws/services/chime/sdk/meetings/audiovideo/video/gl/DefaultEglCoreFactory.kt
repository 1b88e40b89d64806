// Stands in for the Amazon Chime SDK (not on Maven Central): a device stand-in; no camera here.
package com.amazonaws.services.chime.sdk.meetings.audiovideo.video.gl

/** Shares one GL setup between capture and render; there is no GL here. */
class DefaultEglCoreFactory
