package com.syrino.android.data.json

import com.syrino.android.app.callbacks.MNConsumer
import org.json.JSONArray
import org.json.JSONObject

/** Hands [value] to [consumer] only when there is one. */
fun <T> doIfValid(value: T?, consumer: MNConsumer<T>) {
    if (value != null) consumer.accept(value)
}

/** The objects of this array (none when it is missing), each made by [parse]. */
internal fun <T> JSONArray?.objects(parse: (JSONObject) -> T): List<T> =
    if (this == null) emptyList() else List(length()) { parse(getJSONObject(it)) }

/** The numbers of this array (none when it is missing). */
internal fun JSONArray?.longs(): List<Long> = if (this == null) emptyList() else List(length(), ::getLong)
