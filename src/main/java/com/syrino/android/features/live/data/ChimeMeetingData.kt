package com.syrino.android.features.live.data

/** The join data of the Chime meeting a started broadcast runs in. */
class ChimeMeetingData
