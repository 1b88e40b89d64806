package com.syrino.android.app.models.spaces.api

import org.json.JSONObject

/** A content space. */
class FlexSpace(json: JSONObject) : Space(json)
