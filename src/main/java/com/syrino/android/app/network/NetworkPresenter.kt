/*
 * Gathers thin API wrappers that each build one Command, pick a parse step, and deliver the result
 * through send. Each result reaches the UI thread only while the owner is at least CREATED. Calls
 * whose reply body is not needed parse to Unit and adapt MNAction callbacks into consumers.
 */
package com.syrino.android.app.network

import androidx.lifecycle.LifecycleOwner
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.data.json.space.SegmentData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.Person
import com.syrino.android.features.ai.constants.AiSentiment
import org.json.JSONObject
import java.net.URLEncoder

object NetworkPresenter {
    @JvmStatic
    fun rateAiInteraction(owner: LifecycleOwner, interactionId: Long, sentiment: AiSentiment, objectType: String,
                          introductionId: Long?, onSuccess: MNConsumer<in Unit>, onError: MNConsumer<in CommandError>) {
        // The sentiment is sent as its enum name in lower case. When introductionId is null,
        // org.json's put removes the key, so the field is omitted.
        val body = JSONObject().put("sentiment", sentiment.name.lowercase()).put("object_type", objectType)
            .put("introduction_id", introductionId)
        Command("POST", "ai_interactions/$interactionId/ratings", body).send(owner, {}, onSuccess, onError)
    }

    /**
     * The reply is parsed as the removed member's thin data.
     */
    @JvmStatic
    fun unBlacklistMember(owner: LifecycleOwner, memberId: Long, onSuccess: MNConsumer<in PersonThinData>,
                          onError: MNConsumer<in CommandError>) =
        Command("DELETE", "me/blacklist/$memberId").send(owner, ::PersonThinData, onSuccess, onError)

    /**
     * The reply body is ignored; only success or failure matters.
     */
    @JvmStatic
    fun cancelBundle(owner: LifecycleOwner, bundleId: Long, onSuccess: MNAction, onFailure: MNConsumer<in CommandError>) =
        Command("POST", "purchased_bundles/$bundleId/cancel").send(owner, {}, MNConsumer { onSuccess.run() }, onFailure)

    @JvmStatic
    fun getPurchasedBundle(owner: LifecycleOwner, bundleId: Long, onSuccess: MNConsumer<in PurchasedBundleData>,
                           onFailure: MNConsumer<in CommandError>) =
        Command("GET", "purchased_bundles/$bundleId").send(owner, ::PurchasedBundleData, onSuccess, onFailure)

    @JvmStatic
    fun resolveEmbeddedLink(owner: LifecycleOwner, url: String, kind: String, onSuccess: MNConsumer<in String>,
                            onFailure: MNConsumer<in CommandError>) =
        Command("POST", "links/resolve", JSONObject().put("url", url).put("kind", kind))
            .send(owner, { it.getString("url") }, onSuccess, onFailure)

    /**
     * after_index is appended only when afterIndex is non-null. For example, limit 20 and
     * afterIndex 40 give "…event_instances?limit=20&after_index=40".
     */
    @JvmStatic
    fun getMemberEventInstances(owner: LifecycleOwner, networkId: Long, memberId: Long, afterIndex: Int?, limit: Int,
                                onSuccess: MNConsumer<in ListData>, onFailure: MNConsumer<in CommandError>) =
        Command("GET", "networks/$networkId/members/$memberId/event_instances?limit=$limit" +
            afterIndex?.let { "&after_index=$it" }.orEmpty()).send(owner, { ListData(it, ::Event) }, onSuccess, onFailure)

    @JvmStatic
    fun getPerson(owner: LifecycleOwner, id: Long, onSuccess: MNConsumer<in Person>, onFailure: MNConsumer<in CommandError>) =
        Command("GET", "members/$id").send(owner, ::Person, onSuccess, onFailure)

    /**
     * The same path serves both directions: POST follows and DELETE unfollows.
     */
    @JvmStatic
    fun followMember(owner: LifecycleOwner, id: Long, follow: Boolean, onSuccess: MNAction, onFailure: MNConsumer<in CommandError>) =
        Command(if (follow) "POST" else "DELETE", "members/$id/follow").send(owner, {}, MNConsumer { onSuccess.run() }, onFailure)

    /**
     * The network id is read from Network.current() when the call is made. The query is
     * form-encoded, so "a b" becomes "a+b".
     */
    @JvmStatic
    fun getSegments(owner: LifecycleOwner, page: Int, perPage: Int, query: String, onSuccess: MNConsumer<in ListData>,
                    onFailure: MNConsumer<in CommandError>) =
        Command("GET", "networks/${Network.current().id}/segments?page=$page&per_page=$perPage&query=" +
            URLEncoder.encode(query, "UTF-8")).send(owner, { ListData(it, ::SegmentData) }, onSuccess, onFailure)
}
