/*
 * Wraps one Post in a Serializable holder that the feed renders from.
 */
package com.syrino.android.features.feed.shared

import com.syrino.android.features.content.shared.data.Post
import java.io.Serializable

class PostCard(var post: Post) : Serializable
