package com.syrino.android.features.feed.shared

import com.syrino.android.features.content.shared.data.Post
import java.io.Serializable

/** A feed card of a post; a refresh may give it the post anew. */
class PostCard(var post: Post) : Serializable
