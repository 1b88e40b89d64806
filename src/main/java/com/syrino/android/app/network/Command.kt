/*
 * Performs one HTTP call against AppConfig.apiBaseUrl plus a path and returns the reply as a JSON
 * object. execute blocks, writes any body in chunks with progress, and maps every failure to
 * CommandError. send runs execute plus a parse step on a shared daemon pool and hands the outcome
 * back through AppUtil.runOnUiThread. The bearer token defaults to AppSession.token as read when
 * the Command is constructed, not when it runs.
 */
package com.syrino.android.app.network

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppUtil
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

class Command(
    private val method: String,
    private val path: String,
    private val body: Any? = null,
    private val contentType: String = "application/json",
    private val token: String? = AppSession.token
) {
    fun execute(onProgress: (Int) -> Unit = {}): JSONObject {
        // A transport IOException becomes status 0. An unparsable body keeps the real HTTP status,
        // so callers can tell network failures from server replies.
        val (status, text) = try {
            exchange(onProgress)
        } catch (e: IOException) {
            throw CommandError(e.message, 0)
        }
        val answer = try {
            JSONObject(text)
        } catch (e: JSONException) {
            throw CommandError(e.message, status)
        }
        // Any status outside 2xx throws, including 3xx, using the server's "message" field.
        if (status !in 200..299) throw CommandError(answer.optString("message"), status)
        return answer
    }

    fun <T> send(owner: LifecycleOwner, parse: (JSONObject) -> T, onSuccess: MNConsumer<in T>, onError: MNConsumer<in CommandError>) =
        executor.execute {
            // runCatching also captures exceptions thrown by the parse step, which are then
            // wrapped with status 0 below.
            val result = runCatching { parse(execute()) }
            AppUtil.runOnUiThread {
                // If the owner has dropped below CREATED, for example because it was destroyed,
                // neither callback runs and the result is silently discarded.
                if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    result.fold({ onSuccess.accept(it) }) { onError.accept(it as? CommandError ?: CommandError(it.message, 0)) }
                }
            }
        }

    private fun exchange(onProgress: (Int) -> Unit): Pair<Int, String> {
        val connection = URL(AppConfig.apiBaseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        // A ByteArray is sent as is. Any other body, such as a JSONObject, is sent as its toString
        // text.
        val bytes = body as? ByteArray ?: body?.toString()?.toByteArray()
        if (bytes != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", contentType)
            // Fixed-length streaming is set only for raw byte bodies. Text bodies use the
            // connection's default buffering.
            if (body is ByteArray) connection.setFixedLengthStreamingMode(bytes.size)
            connection.outputStream.use { out ->
                for (start in bytes.indices step CHUNK) {
                    val end = minOf(start + CHUNK, bytes.size)
                    out.write(bytes, start, end - start)
                    // The Long math avoids Int overflow. For a 150,000-byte body, the reports are
                    // 43, 87 and then 100.
                    onProgress((100L * end / bytes.size).toInt())
                }
            }
        }
        val status = connection.responseCode
        // Statuses of 400 and above read the error stream. That stream can be null, which is
        // handled below.
        val stream = if (status < 400) connection.inputStream else connection.errorStream
        val text = stream?.bufferedReader()?.use { it.readText() }
        // With no body at all, a JSON object holding the HTTP response message is built so that
        // parsing still succeeds.
        return status to (text ?: JSONObject().put("message", connection.responseMessage).toString())
    }

    private companion object {
        const val CHUNK = 64 * 1024
        /**
         * The cached pool grows as needed. Its threads are daemon threads named "api".
         */
        val executor = Executors.newCachedThreadPool { Thread(it, "api").apply { isDaemon = true } }
    }
}
