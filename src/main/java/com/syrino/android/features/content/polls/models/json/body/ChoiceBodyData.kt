/*
 * Builds a request body that carries a poll choice id under choice_id.
 */
package com.syrino.android.features.content.polls.models.json.body

import org.json.JSONObject

class ChoiceBodyData(val choiceId: Long) {
    fun toJson() = JSONObject().put("choice_id", choiceId)
}
