/*
 * Models a chat and its messages from JSON and calls the chats endpoints. MessageData parses one
 * message. Each Conversation pairs a chat id and kind with one message, so a chat's message list
 * is itself a list of Conversation objects that share the parent's id and kind. fetchMessages
 * replaces the cached items, sendMessage appends the new message, and the index lookups read that
 * cache. fetchConversationStarter gets a suggested opening line on the IO dispatcher and reports
 * it or a command error.
 */
package com.syrino.android.features.chat.data

import androidx.lifecycle.LifecycleOwner
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Command
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.objects
import com.syrino.android.data.models.Person
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MessageData(json: JSONObject) {
    val user = Person(json.getJSONObject("user"))
    /**
     * Defaults to text when the type key is missing.
     */
    val type: String = json.optString("type", "text")
    val text: String = json.optString("text")
    /**
     * Seconds since the epoch; ageInSeconds subtracts it from current milliseconds divided by
     * 1000, so a message sent 90 s ago gives 90.
     */
    val createdAt = json.getLong("created_at")
    val ageInSeconds get() = System.currentTimeMillis() / 1000 - createdAt
}

class Conversation(val id: Long, private val kind: String, val messageData: MessageData) {
    /**
     * Filled only by this object's fetch and send calls; each per-message copy starts with its own
     * empty list.
     */
    private val items = ArrayList<Conversation>()

    constructor(json: JSONObject) : this(json.getLong("id"), json.optString("kind"), MessageData(json.getJSONObject("message")))

    /**
     * Conversation does not override equals, so this matches by reference and returns -1 for an
     * object not in the cache.
     */
    fun getItemPosition(item: Conversation) = items.indexOf(item)

    /**
     * Returns null instead of throwing for an out-of-range index.
     */
    fun getItem(index: Int) = items.getOrNull(index)

    fun isLiveSpaceChat() = kind == "live_space"

    fun isPrivateChat() = kind == "private"

    /**
     * The parser's result is what onSuccess receives, so the cache is already replaced when
     * onSuccess sees the list.
     */
    fun fetchMessages(owner: LifecycleOwner, onSuccess: MNConsumer<List<Conversation>>, onError: MNConsumer<CommandError>) =
        Command("GET", "chats/$id/messages").send(owner, { json ->
            json.getJSONArray("items").objects { Conversation(id, kind, MessageData(it)) }.also { items.clear(); items += it }
        }, onSuccess, onError)

    fun sendMessage(owner: LifecycleOwner, text: String, onSuccess: MNConsumer<Conversation>, onError: MNConsumer<CommandError>) =
        Command("POST", "chats/$id/messages", JSONObject().put("text", text)).send(owner, { Conversation(id, kind, MessageData(it)).also { items += it } }, onSuccess, onError)

    /**
     * Only CommandError is routed to onFailure; onSuccess runs on the caller's dispatcher once the
     * IO work returns.
     */
    suspend fun fetchConversationStarter(onSuccess: (String) -> Unit, onFailure: MNConsumer<CommandError>) = try {
        onSuccess(withContext(Dispatchers.IO) { Command("GET", "chats/$id/starter").execute() }.getString("starter"))
    } catch (e: CommandError) {
        onFailure.accept(e)
    }
}
