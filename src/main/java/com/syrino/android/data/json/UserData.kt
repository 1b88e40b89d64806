package com.syrino.android.data.json

/** The server's answer about a user. */
class UserData
