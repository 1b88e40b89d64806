package com.syrino.android.data.json

/** A request to join a space. */
class SpaceRequestData
