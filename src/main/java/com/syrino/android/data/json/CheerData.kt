package com.syrino.android.data.json

/** The server's answer to a cheer. */
class CheerData
