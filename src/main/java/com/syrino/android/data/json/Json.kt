/*
 * Offers small JSON helpers that treat a null array as an empty list and a null value as a skipped
 * call.
 */
package com.syrino.android.data.json

import com.syrino.android.app.callbacks.MNConsumer
import org.json.JSONArray
import org.json.JSONObject

/**
 * The consumer is not called at all for null.
 */
fun <T> doIfValid(value: T?, consumer: MNConsumer<T>) {
    if (value != null) consumer.accept(value)
}

/**
 * The list is built eagerly. Every element must be a JSON object, otherwise getJSONObject throws.
 */
internal fun <T> JSONArray?.objects(parse: (JSONObject) -> T): List<T> =
    if (this == null) emptyList() else List(length()) { parse(getJSONObject(it)) }

/**
 * Every element must convert to a long, otherwise getLong throws.
 */
internal fun JSONArray?.longs(): List<Long> = if (this == null) emptyList() else List(length(), ::getLong)
