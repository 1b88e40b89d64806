/*
 * Has no fields; the shown code creates it as the result of a broadcast join request.
 */
package com.syrino.android.features.live.data

class ChimeMeetingData
