/*
 * Carries the space id parsed from a user-joined push event.
 */
package com.syrino.android.features.flexspaces.data.pusher

class UserJoinedSpaceEventData(val spaceId: Long)
