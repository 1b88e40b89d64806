/*
 * Lists feature flags, each tied to a string key in fieldName. All of them share one
 * fallbackValue, which is false.
 */
package com.syrino.android.app.models.spaces

/**
 * Each fieldName is a lower-case key followed by a colon and a suffix. That key is the only link
 * from a constant to its string form.
 */
enum class TransitionalFeatureFlag(
    val fieldName: String
)
{
    COLLAPSE_TOC(fieldName = "collapse_toc:general"),
    AT_MENTIONS_IN_LIVE_CHAT(fieldName = "at_mentions_in_live_chat:internal"),
    CUSTOM_TERMS_AND_CONDITIONS(fieldName = "custom_terms_and_conditions:general"),
    ANDROID_TEXT_VIEW_TOUCH_LISTENER(fieldName = "android_text_view_touch_listener:general"),
    ANDROID_CHAT_COMPOSE_MIGRATION(fieldName = "android_chat_compose_migration:general2"),
    SPACE_CHAT_IN_CONVERSATIONS_LIST(fieldName = "space_chat_in_conversations_list:internal"),
    CHAT_THREADS(fieldName = "chat_threads:general"),
    SETTINGS_PAGES_REDESIGN(fieldName = "settings_pages_redesign:general"),
    HIDE_MUTED_CONVERSATIONS(fieldName = "hide_muted_conversations_mobile:general"),
    LIVESTREAM_RESEND_INVITATION(fieldName = "livestream_resend_invitation:general"),
    AVATAR_STACK(fieldName = "avatar_stack:general"),
    EMBEDS_3_TIER_DISPLAY(fieldName = "embeds_3_tier_display:alpha"),
    /**
     * The key here differs from the constant's name, so code matching keys must compare against
     * fieldName rather than name.
     */
    NEW_PROFILE(fieldName = "mobile_profile_redesign:build"),
    NATIVE_VIDEOS_IN_COMMENTS(fieldName = "native_video_in_post_comments:alpha"),
    LIVESTREAM_PREVIEW_FALLBACK(fieldName = "livestream_preview_fallback:general"),
    LIVESTREAM_SPEAKER_CONFIGURATION_REVAMP_ANDROID(
        fieldName = "livestream_speaker_configuration_revamp_android:internal"
    );

    /**
     * This is declared in the body rather than the constructor, so every constant gets false and
     * none can pass a different value.
     */
    val fallbackValue: Boolean = false
}
