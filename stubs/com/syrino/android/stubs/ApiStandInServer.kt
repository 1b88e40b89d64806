// Stands in for the Syrino API server (not available here): a loopback JDK HTTP server answering JSON from an in-memory community, and cover photos as PNG.
package com.syrino.android.stubs

import com.sun.net.httpserver.*
import org.json.*
import java.net.*
import java.io.File
import java.util.*

class ApiStandInServer {
    private class Failure(val status: Int, message: String) : Exception(message)

    private class Call(val exchange: HttpExchange, val path: MatchResult, val body: ByteArray) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        val json get() = JSONObject(String(body).ifEmpty { "{}" })
        val token get() = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        fun id(group: Int = 1) = path.groupValues[group].toLong()
        fun int(name: String, default: Int) = query[name]?.toIntOrNull() ?: default
    }

    private val db = JSONObject(SEED)
    /** Signed-in sessions: token to (member id, network id). */
    private val sessions = HashMap<String, Pair<Long, Long>>()
    /** Uploaded cover photos: name to PNG bytes. */
    private val covers = HashMap<String, ByteArray>()
    private val routes = ArrayList<Pair<Regex, (Call) -> JSONObject>>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL of the API, for AppConfig.apiBaseUrl. */
    val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    init {
        on("POST sessions") { signIn(it.json) }
        on("POST sessions/social") { socialSignIn(it.json) }
        on("GET session") { session(it.token) }
        on("DELETE session") { sessions.remove(it.token) ?: fail(401, SIGN_IN_FIRST); JSONObject() }
        on("GET me") { user(it) }
        on("DELETE me") { c -> user(c).getLong("id").let { id -> db.getJSONObject("accounts").run { remove(keys().asSequence().first { getJSONObject(it).getLong("member_id") == id }) } }; JSONObject() }
        on("GET me/blacklist") { c -> items(longs(ids(user(c), "blacklisted_member_ids")).map { find("members", it) }) }
        on("DELETE me/blacklist/(\\d+)") { c ->
            val blocked = ids(user(c), "blacklisted_member_ids")
            val at = longs(blocked).indexOf(c.id()).takeIf { it >= 0 } ?: fail(404, "Member ${c.id()} is not blocked")
            blocked.remove(at)
            find("members", c.id())
        }
        on("PUT me") { c -> user(c).apply { val changes = c.json
            (changes.remove("cover_photo") as String?)?.let { put("background_url", it) }
            (changes.remove("background_image") as String?)?.let { val name = "upload${covers.size + 1}"; covers[name] = Base64.getDecoder().decode(it); put("background_url", "${baseUrl}covers/$name.png") }
            changes.keys().forEach { put(it, changes.get(it)) }; put("segment_title", changes.optString("custom_segment").ifEmpty { if (changes.has("segment_id")) find("segments", changes.getLong("segment_id")).getString("title") else optString("segment_title") }) } }
        on("GET me/about_me_questions") { user(it); JSONObject().put("questions", JSONArray(listOf("What do you make?", "What are you learning?", "How can others help you?"))) }
        on("GET members/(\\d+)") { user(it); find("members", it.id()) }
        on("(POST|DELETE) members/(\\d+)/follow") { c -> ids(user(c), "followed_member_ids").let { f -> longs(f).indexOf(c.id(2)).let { if (it >= 0) f.remove(it) }; if (c.path.groupValues[1] == "POST") f.put(find("members", c.id(2)).getLong("id")) }; JSONObject() }
        on("GET networks/(\\d+)") { find("networks", it.id()) }
        on("GET networks/(\\d+)/membership") { c ->
            find("networks", c.id())
            JSONObject().put("status", if (c.id() in longs(user(c).getJSONArray("network_ids"))) "member" else "none")
        }
        on("GET networks/(\\d+)/live_usage") { find("networks", it.id()).getJSONObject("live_usage") }
        on("GET networks/(\\d+)/segments") { c ->
            val query = c.query["query"].orEmpty()
            page(rows("segments").filter { it.getLong("network_id") == c.id() && it.getString("title").contains(query, true) }, c)
        }
        on("GET networks/(\\d+)/members/(\\d+)/event_instances") { c ->
            find("networks", c.id())
            find("members", c.id(2))
            val after = c.int("after_index", Int.MIN_VALUE)
            val events = rows("events").filter {
                it.getLong("network_id") == c.id() && it.getLong("member_id") == c.id(2) && index(it) > after
            }
            items(events.sortedBy(::index).take(c.int("limit", 10)))
        }
        on("GET networks/(\\d+)/spaces") { c -> val me = user(c).getLong("id")
            items(rows("spaces").filter { it.getLong("network_id") == c.id() }.map { JSONObject(it.toString()).put("has_pending_invite_request", me in longs(it.optJSONArray("requester_ids") ?: JSONArray())) })
        }
        on("GET spaces/(\\d+)") { find("spaces", it.id()) }
        on("POST spaces/(\\d+)/members") { c -> user(c).also { find("spaces", c.id()).accumulate("member_ids", it.getLong("id")) } }
        on("POST networks/(\\d+)/speaker_invites") { c -> user(c); find("networks", c.id()).put("speaker_invites", c.json) }
        on("POST spaces/(\\d+)/broadcast/viewers") { c -> user(c); find("spaces", c.id()).optJSONObject("broadcast") ?: fail(404, "No live broadcast") }
        on("POST spaces/(\\d+)/broadcasts") { c -> user(c); find("spaces", c.id()).put("broadcast", c.json) }
        on("POST spaces/(\\d+)/requests") { c -> find("spaces", c.id()).accumulate("requester_ids", user(c).getLong("id")) }
        on("GET chats") { c -> user(c); items(rows("chats").map { JSONObject(it, arrayOf("id", "kind")).put("message", messages(it).last()) }) }
        on("GET chats/(\\d+)/messages") { c -> user(c); items(messages(find("chats", c.id()))) }
        on("POST chats/(\\d+)/messages") { c -> find("chats", c.id()).run { getJSONArray("messages").put(JSONObject().put("user_id", user(c).getLong("id")).put("text", c.json.getString("text")).put("created_at", System.currentTimeMillis() / 1000)); messages(this).last() } }
        on("GET chats/(\\d+)/starter") { c -> user(c); JSONObject().put("starter", find("chats", c.id()).getString("starter")) }
        on("GET bundles/(\\d+)") { find("bundles", it.id()) }
        on("GET purchased_bundles/(\\d+)") { purchase(it) }
        on("POST purchased_bundles/(\\d+)/cancel") { c ->
            val subscription = purchase(c).getJSONObject("subscription")
            if (subscription.getString("status") == "canceled") fail(422, "This subscription is already canceled")
            subscription.put("status", "canceled")
            purchase(c)
        }
        on("GET me/customer") { user(it).optJSONObject("customer") ?: fail(404, "No billing customer") }
        on("GET me/purchased_bundles") { c -> items(rows("purchased_bundles").filter { inList(it, c) }) }
        on("POST bundles/(\\d+)/purchases") { c -> find("bundles", c.id()); ids(user(c), "pending_bundle_ids").put(c.id()); JSONObject() }
        on("POST ai_interactions/(\\d+)/ratings") { c ->
            user(c)
            db.getJSONObject("ratings").put(c.id().toString(), c.json)
            JSONObject()
        }
        on("POST links/resolve") { c ->
            val url = c.json.getString("url").trim().let { if ("://" in it) it else "https://$it" }
            val uri = runCatching { URI(url) }.getOrNull()
            if (uri?.scheme !in setOf("http", "https") || uri?.host.isNullOrEmpty()) fail(422, "This link could not be resolved")
            JSONObject().put("url", url)
        }
        on("POST assets") { c ->
            user(c)
            if (c.body.isEmpty()) fail(422, "This video is empty")
            val assets = db.getJSONObject("assets")
            val id = assets.length() + 1L
            JSONObject().put("id", id).put("size", c.body.size)
                .put("content_type", c.exchange.requestHeaders.getFirst("Content-Type")).also { assets.put("$id", it) }
        }
        // Feed: posts of a space (a network's id counts as one) or of a member, a post, its comments, comment likes
        db.put("posts", JSONObject("""{
          "1": {"id": 1, "space_id": 1, "author_id": 2, "text": "Our loom weaves its first pattern today!", "created_at": 1700000000, "tags": [{"name": "looms"}, {"name": "weaving"}]},
          "2": {"id": 2, "space_id": 1, "author_id": 1, "text": "Demo video of the engine", "created_at": 1700001000, "predicted_completion_at": 4102444800, "space": {"id": 10, "name": "Workshop", "kind": "flex"}},
          "3": {"id": 3, "space_id": 2, "author_id": 2, "text": "Poetry night on Friday", "created_at": 1700002000},
          "4": {"id": 4, "space_id": 1, "author_id": 3, "text": "Join us", "created_at": 1700003000, "event_id": 1, "poll_id": 1, "quiz_id": 1}}"""))
        db.put("comments", JSONObject().apply { for (id in 1..12L) put("$id", JSONObject("{id: $id, post_id: 1, author_id: ${2 + id % 2}, text: 'Comment $id'}")) })
        on("GET (spaces|members)/(\\d+)/posts") { c ->
            user(c)
            val key = if (c.path.groupValues[1] == "spaces") "space_id" else "author_id"
            items(rows("posts").filter { it.getLong(key) == c.id(2) }.map { p -> authored(p).apply { for ((t, table) in mapOf("event" to "events", "poll" to "polls", "quiz" to "quizzes")) if (p.has("${t}_id")) put(t, find(table, p.getLong("${t}_id"))) } })
        }
        on("POST spaces/(\\d+)/posts") { c -> val posts = db.getJSONObject("posts"); val id = posts.length() + 1L
            JSONObject().put("id", id).put("space_id", c.id()).put("author_id", user(c).getLong("id")).put("text", c.json.getString("text")).put("created_at", System.currentTimeMillis() / 1000).also { posts.put("$id", it) } }
        on("GET spaces/(\\d+)/hashtags") { c -> page(rows("posts").filter { it.getLong("space_id") == c.id() }.flatMap { p -> p.optJSONArray("tags")?.let { t -> List(t.length(), t::getJSONObject) }.orEmpty() }.distinctBy { it.getString("name") }, c) }
        on("GET posts/(\\d+)") { user(it); authored(find("posts", it.id())) }
        on("GET posts/(\\d+)/comments") { c -> user(c); page(rows("comments").filter { it.getLong("post_id") == c.id() }.map(::authored), c) }
        on("POST comments/(\\d+)/likes") { c -> user(c); authored(find("comments", c.id()).run { put("likes", optInt("likes") + 1) }) }
        // Feed, events, polls, flex and live spaces (DispatchAction)
        on("GET networks/(\\d+)/members") { c -> page(rows("members").filter { c.id() in longs(it.getJSONArray("network_ids")) && it.getLong("id") != user(c).getLong("id") && named(it, c) && c.query["location"]?.equals(it.optString("location"), true) != false }, c) }
        on("GET spaces/(\\d+)/participants") { c -> items(longs(find("spaces", c.id()).getJSONArray("participant_ids")).map { find("members", it) }.filter { named(it, c) }) }
        on("GET events/(\\d+)/instances/(\\d+)/rsvps") { c -> items(longs(find("events", c.id()).getJSONObject("rsvps").optJSONArray(c.path.groupValues[2]) ?: JSONArray()).map { find("members", it) }) }
        on("GET events/(\\d+)/pass") { c -> user(c); JSONObject().put("url", "https://makers.syrino.com/events/${find("events", c.id()).getLong("id")}/pass") }
        on("POST polls/(\\d+)/votes") { c -> find("polls", c.id()).apply { getJSONArray("choices").let { a -> List(a.length(), a::getJSONObject) }.find { it.getLong("id") == c.json.getLong("choice_id") }?.run { put("votes", getInt("votes") + 1) } ?: fail(422, "No such choice") } }
        // Sign-up, network, place and member search, quizzes, event messages
        on("POST users") { c ->
            val (email, password) = c.json.run { getString("email").lowercase() to getString("password") }
            val members = db.getJSONObject("members")
            if (db.getJSONObject("accounts").has(email) || password.isEmpty()) fail(422, "Enter a new email and a password")
            val id = members.length() + 1L
            members.put("$id", JSONObject().put("id", id).put("network_ids", JSONArray(listOf(1))).put("first_name", email.substringBefore('@')))
            db.getJSONObject("accounts").put(email, JSONObject().put("password", password).put("member_id", id))
            members.getJSONObject("$id")
        }
        on("POST passwords/reset") { c -> db.getJSONObject("accounts").optJSONObject(c.json.getString("email")) ?: fail(404, "No account uses this email"); JSONObject() }
        on("POST networks") { c -> c.json.put("id", rows("networks").size + 1).also { db.getJSONObject("networks").put("${it["id"]}", it) } }
        on("GET networks/(\\d+)/screening_questions") { c -> JSONObject().put("questions", find("networks", c.id()).optJSONArray("screening_questions") ?: JSONArray()) }
        on("POST networks/(\\d+)/screening_answers") { c -> find("networks", c.id()).put("screening_answers", c.json.getJSONArray("answers")) }
        on("GET networks") { c -> items(rows("networks").filter { it.getString("name").contains(c.query["query"].orEmpty(), true) }) }
        on("GET locations") { c -> items(rows("members").map { it.optString("location") }.distinct().filter { it.isNotEmpty() && it.contains(c.query["query"].orEmpty(), true) }.map { JSONObject().put("name", it) }) }
        on("GET spaces/(\\d+)/members") { c ->
            val network = db.getJSONObject("spaces").optJSONObject("${c.id()}")?.getLong("network_id") ?: find("networks", c.id()).getLong("id")
            val presence = c.query["presence"].orEmpty()
            items(rows("members").filter {
                network in longs(it.getJSONArray("network_ids")) && it.optString("presence").startsWith(presence) && named(it, c)
            })
        }
        on("POST quizzes/(\\d+)/submissions") { c ->
            val key = find("quizzes", c.id()).getJSONArray("answers")
            val given = c.json.getJSONArray("answers")
            JSONObject().put("total", key.length()).put("correct", (0 until key.length()).count { given.optInt(it, -1) == key.getInt(it) })
        }
        on("POST events/(\\d+)/messages") { c -> user(c); find("events", c.id()).accumulate("messages", c.json) }
        server.createContext("/") { answer(it) }
        server.createContext("/covers/") { e -> // a preset (stubs/covers) or an uploaded cover photo, as PNG
            val name = e.requestURI.path.substringAfterLast('/').removeSuffix(".png")
            val png = covers[name] ?: File("stubs/covers/$name.png").takeIf { it.isFile }?.readBytes()
            e.responseHeaders.add("Content-Type", "image/png")
            e.sendResponseHeaders(if (png == null) 404 else 200, png?.size?.toLong() ?: -1)
            e.responseBody.use { png?.let(it::write) }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun on(route: String, handler: (Call) -> JSONObject) {
        routes += Regex(route) to handler
    }

    private fun answer(exchange: HttpExchange) {
        val request = "${exchange.requestMethod} ${exchange.requestURI.path.trim('/')}"
        val body = exchange.requestBody.use { it.readBytes() }
        val (status, json) = try {
            val (match, handler) = routes.firstNotNullOfOrNull { (regex, handler) ->
                regex.matchEntire(request)?.let { it to handler }
            } ?: fail(404, "No route for $request")
            200 to handler(Call(exchange, match, body))
        } catch (e: Failure) {
            e.status to JSONObject().put("message", e.message)
        } catch (e: JSONException) {
            400 to JSONObject().put("message", "Bad request: ${e.message}")
        }
        val bytes = json.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun signIn(body: JSONObject): JSONObject {
        val account = db.getJSONObject("accounts").optJSONObject(body.optString("email").trim().lowercase())
            ?.takeIf { it.getString("password") == body.optString("password") }
            ?: fail(401, "The email or password is incorrect")
        val user = find("members", account.getLong("member_id"))
        val networkId = body.optLong("network_id", user.getJSONArray("network_ids").getLong(0))
        find("networks", networkId)
        val token = UUID.randomUUID().toString()
        sessions[token] = user.getLong("id") to networkId
        return session(token)
    }

    /** Trusts the provider stand-in's ID token, which names the provider and the account's email. */
    private fun socialSignIn(body: JSONObject): JSONObject {
        val email = body.getString("id_token").substringAfter(body.getString("provider") + ":", "")
        val account = db.getJSONObject("accounts").optJSONObject(email) ?: fail(401, "No account signs in with this sign-in")
        return signIn(body.put("email", email).put("password", account.getString("password")))
    }

    private fun session(token: String?): JSONObject {
        val (userId, networkId) = sessions[token] ?: fail(401, SIGN_IN_FIRST)
        return JSONObject().put("token", token).put("user", find("members", userId))
            .put("network", find("networks", networkId))
    }

    private fun user(call: Call) = find("members", (sessions[call.token] ?: fail(401, SIGN_IN_FIRST)).first)

    /** A bundle the signed-in user bought; others' purchases are not found. */
    private fun purchase(call: Call) = find("purchased_bundles", call.id())
        .takeIf { it.getLong("member_id") == user(call).getLong("id") } ?: fail(404, "No purchased bundle ${call.id()}")

    /** Whether [purchase] is the signed-in user's and in the list the query's filter names. */
    private fun inList(purchase: JSONObject, call: Call): Boolean {
        val me = user(call)
        val status = purchase.optJSONObject("subscription")?.getString("status")
        return purchase.getLong("member_id") == me.getLong("id") && when (val filter = call.query["filter"]) {
            "upcoming_charges" -> status == "active"
            "active_subscriptions" -> status in setOf("active", "trialing", "past_due")
            "past_subscriptions" -> status == "canceled"
            "pending_bundles" -> purchase.getLong("bundle_id") in longs(ids(me, "pending_bundle_ids"))
            else -> purchase.optString("kind", "subscription") == filter // one_time, free, token_gated, other
        }
    }

    private fun find(table: String, id: Long) = db.getJSONObject(table).optJSONObject(id.toString())
        ?: fail(404, "No ${table.removeSuffix("s").replace('_', ' ')} $id")

    private fun rows(table: String) = db.getJSONObject(table).let { t -> t.keys().asSequence().map(t::getJSONObject).toList() }

    private fun page(all: List<JSONObject>, call: Call): JSONObject {
        val page = call.int("page", 1)
        val size = call.int("per_page", 20)
        return items(all.drop((page - 1) * size).take(size)).put("page", page)
    }

    /** A chat's messages, each with its author. */
    private fun messages(chat: JSONObject) = chat.getJSONArray("messages").let { all ->
        List(all.length()) { all.getJSONObject(it).run { put("user", find("members", getLong("user_id"))) } }
    }

    /** [row] with its author. */
    private fun authored(row: JSONObject) = row.put("author", find("members", row.getLong("author_id")))
    private fun named(member: JSONObject, call: Call) = "${member.optString("first_name")} ${member.optString("last_name")}".contains(call.query["query"].orEmpty(), true)
    private fun items(list: List<JSONObject>) = JSONObject().put("items", JSONArray(list))

    private fun index(event: JSONObject) = event.getJSONObject("current_instance").getInt("index")

    /** A member's id list [name]; one the record lacks starts empty and is kept. */
    private fun ids(member: JSONObject, name: String) = member.optJSONArray(name) ?: JSONArray().also { member.put(name, it) }

    private fun longs(array: JSONArray) = (0 until array.length()).map(array::getLong)

    private fun fail(status: Int, message: String): Nothing = throw Failure(status, message)

    companion object {
        /** The seeded user's sign-in. */
        const val EMAIL = "ada@syrino.test"
        const val PASSWORD = "maker-pass-1"
        private const val SIGN_IN_FIRST = "Sign in first"

        private val SEED = """
        {"accounts": {"$EMAIL": {"password": "$PASSWORD", "member_id": 1}, "ben@syrino.test": {"password": "$PASSWORD", "member_id": 2}},
         "networks": {
          "1": {"id": 1, "name": "Syrino Makers", "is_sso": false, "sso_mini_bio_locked": false,
                "external_terms_url": "https://makers.syrino.com/terms", "web_url": "https://makers.syrino.com/",
                "features": {"segments": true, "member_profile_similarities": true, "location": true,
                             "livestream_speaker_configuration_revamp_android:internal": true, "mobile_profile_redesign:build": true, "avatar_stack:general": true},
                "theme": {"button_color": "color_5", "text_on_button_color": "white", "border_active_color": "color_5"},
                "silo_names": {"segment": "Segments", "flex": "Circles"}, "flex_space_collections": {"1": "Courses"},
                "welcome_checklist": {"total_count": 5, "total_completed_count": 2},
                "live_usage": {"used": 1, "limit": 3}},
          "2": {"id": 2, "name": "Syrino Writers", "screening_questions": ["What do you write?"], "features": {"segments": true}, "silo_names": {"segment": "Genres"},
                "theme": {"button_color": "black", "text_on_button_color": "white", "border_active_color": "black"},
                "live_usage": {"used": 0, "limit": 1}},
          "3": {"id": 3, "name": "Syrino Painters", "paid": true, "screening_questions": ["What do you paint?"]}},
         "spaces": {
          "10": {"id": 10, "network_id": 1, "name": "Workshop", "kind": "flex", "subtitle": "Build with others",
                "company_url": "https://workshop.syrino.com", "theme": {"button_color": "color_5"}, "member_ids": [3], "requester_ids": []},
          "11": {"id": 11, "network_id": 1, "name": "Live Studio", "kind": "live", "theme": {"button_color": "black"}, "participant_ids": [2, 3, 4], "host_id": 3, "company_url": "https://studio.syrino.com"},
          "12": {"id": 12, "network_id": 1, "name": "Pro Lounge", "kind": "flex", "subtitle": "For Makers Pro", "bundle_id": 21, "company_url": "https://pro.syrino.com", "member_ids": []}},
         "members": {
          "1": {"id": 1, "network_ids": [1], "first_name": "Ada", "last_name": "Lovelace", "introduction_id": 7,
                "segment_title": "Developers", "segment_customized": true, "mini_bio": "Builds looms that compute.",
                "location": "London", "followers": 2, "following": 1, "followed_member_ids": [2],
                "blacklisted_member_ids": [4], "pending_bundle_ids": [], "can_network_invite": true,
                "has_active_apple_subscription": false, "similar_members": [{"id": 2, "first_name": "Ben", "last_name": "Okafor"}, {"id": 3, "first_name": "Cleo", "last_name": "Marsh"}],
                "customer": {"email": "ada@syrino.test", "payment_method": "Visa 4242", "portal_url": "https://billing.syrino.test/p/ada"}},
          "2": {"id": 2, "network_ids": [2, 1], "first_name": "Ben", "last_name": "Okafor", "segment_title": "Designers", "segment_customized": true,
                "avatar_url": "http://127.0.0.1:1/ben.png", "personal_links": ["https://ben.design"],
                "location": "Lagos", "location_guessed": true, "presence": "online", "followers": 1, "referred_by": {"id": 1},
                "has_active_apple_subscription": true, "events": [{"id": 4, "title": "Sketch Club", "current_instance": {"index": 1}}]},
          "3": {"id": 3, "network_ids": [1], "first_name": "Cleo", "last_name": "Marsh", "badge": "Host", "followers": 1, "location": "London"},
          "4": {"id": 4, "network_ids": [1], "first_name": "Dev", "last_name": "Rao"}},
         "segments": {
          "1": {"id": 1, "network_id": 1, "title": "Designers"}, "2": {"id": 2, "network_id": 1, "title": "Developers"},
          "3": {"id": 3, "network_id": 1, "title": "Writers"}, "4": {"id": 4, "network_id": 1, "title": "Product Designers"},
          "5": {"id": 5, "network_id": 2, "title": "Poets"}},
         "events": {
          "1": {"id": 1, "network_id": 1, "member_id": 1, "title": "Maker Night", "current_instance": {"index": 1}, "rsvps": {"1": [2, 3], "2": [4]}},
          "2": {"id": 2, "network_id": 1, "member_id": 1, "title": "Loom Workshop", "current_instance": {"index": 2}},
          "3": {"id": 3, "network_id": 1, "member_id": 1, "title": "Demo Day", "current_instance": {"index": 3}},
          "4": {"id": 4, "network_id": 1, "member_id": 2, "title": "Sketch Club", "current_instance": {"index": 1}}},
         "bundles": {
          "21": {"id": 21, "network_id": 1, "name": "Makers Pro",
                 "default_plan": {"id": 41, "name": "Monthly", "price_cents": 900, "token_gated": false},
                 "plans": [{"id": 41, "name": "Monthly", "price_cents": 900, "token_gated": false},
                           {"id": 42, "name": "Yearly", "price_cents": 9000, "token_gated": false}]},
          "22": {"id": 22, "network_id": 1, "name": "Makers Guild",
                 "default_plan": {"id": 43, "name": "Holders", "price_cents": 0, "token_gated": true},
                 "plans": [{"id": 43, "name": "Holders", "price_cents": 0, "token_gated": true}]}},
         "purchased_bundles": {
          "31": {"id": 31, "name": "Makers Pro", "bundle_id": 21, "member_id": 1, "external": false, "subscription": {"status": "active"}},
          "32": {"id": 32, "name": "Makers Guild", "kind": "token_gated", "bundle_id": 22, "member_id": 1, "external": true, "subscription": {"status": "trialing"}},
          "33": {"id": 33, "name": "Makers Pro", "bundle_id": 21, "member_id": 2, "external": false, "subscription": {"status": "past_due"}},
          "34": {"id": 34, "name": "Makers Pro", "bundle_id": 21, "member_id": 1, "subscription": {"status": "trialing"}}},
         "chats": {"1": {"id": 1, "kind": "private", "starter": "What are you building this week?", "messages": [
          {"id": 1, "user_id": 2, "text": "Hi Ada!", "created_at": 1700000000},
          {"id": 2, "user_id": 2, "text": "Saw your loom demo.", "created_at": 1700000060},
          {"id": 3, "user_id": 1, "text": "Thanks, Ben!", "created_at": 1700000120},
          {"id": 4, "user_id": 1, "text": "Want to pair on it?", "created_at": 1700000600},
          {"id": 5, "user_id": 1, "text": "Morning!", "created_at": 1700010000}]}},
         "ratings": {}, "assets": {}, "quizzes": {"1": {"id": 1, "answers": [1, 0, 2], "questions": [["Who wrote the first program?", "Babbage", "Lovelace"],
          ["What did the Jacquard loom read?", "Punched cards", "Tape"], ["Which engine was never finished?", "Difference", "Steam", "Analytical"]]}},
         "polls": {"1": {"id": 1, "choices": [{"id": 1, "text": "Online", "votes": 0}, {"id": 2, "text": "London", "votes": 2}]}}}
        """
    }
}
