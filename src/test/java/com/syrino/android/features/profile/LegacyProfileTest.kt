package com.syrino.android.features.profile

import android.os.*
import android.view.*
import android.widget.*
import app.actions.*
import com.syrino.android.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.navigation.*
import com.syrino.android.data.models.*
import com.google.android.material.chip.*
import com.syrino.android.features.profile.screens.*
import com.syrino.android.ui.views.*
import org.json.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class LegacyProfileTest {
    init { startApi() }
    private val activity = startMainActivity().also { signIn(it) }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
    private fun View.texts() = all().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
    private fun View.tap(text: String) = all().last { v -> v.hasOnClickListeners() && text in v.texts() }.performClick()

    private fun profile(json: JSONObject): View {
        val f = LegacyProfileFragment().also { it.show() }
        idle()
        TaggedAction(f, Person(json), 12).run()
        idle()
        return f.requireView()
    }

    @Test
    fun anotherMembersProfileShowsSimilaritiesFifteenBadgesWithMoreAGuessAndFollows() {
        val segments = JSONArray(List(20) { JSONObject().put("id", it).put("avatar_url", "") })
        val v = profile(JSONObject().put("id", 2).put("first_name", "Ben").put("segment_title", "Developers").put("location", "Lagos")
            .put("location_guessed", true).put("badge", "Host").put("ambassador", true).put("followers", 3)
            .put("similar_members", JSONArray(List(6) { JSONObject().put("id", 10 + it).put("first_name", "M$it") }))
            .put("referred_by", JSONObject().put("id", 1).put("first_name", "Ada"))
            .put("badge_custom_field", JSONObject().put("id", 5).put("title", "Crafts").put("total_memberships", 20).put("segments", segments))
            .put("flex_spaces", JSONObject().put("1", JSONArray().put(JSONObject().put("id", 10).put("name", "Workshop").put("role", "Host")))))
        val texts = v.texts()
        listOf("Ben", "Crafts", "More", "Host", "AMBASSADOR", "Lagos", "Guessed", "3 followers", "0 following", "Ada", "Courses", "Workshop · Host", "Following")
            .forEach { assertTrue(it, it in texts) }
        assertFalse("You and Ben" in texts)
        assertEquals(15, v.all().first { it is ChipGroup && "More" in it.texts() }.all().count { it is AsyncCircularImageView })

        v.tap("Show similarities")
        assertTrue(listOf("You and Ben", "Developers").all { it in v.texts() })
        v.tap("More")
        assertEquals("https://makers.syrino.com/members/2/custom_fields/5", shadowOf(activity).nextStartedActivity.dataString)
        v.tap("Lagos")
        assertEquals("https://makers.syrino.com/members?location=Lagos", shadowOf(activity).nextStartedActivity.dataString)
        v.tap("Following")
        until { !User.current().hasFollowedMember(2) && "Follow" in v.texts() }
    }

    @Test
    fun ownProfileWithoutBioOrIntroductionPromptsAndEditsAreSaved() {
        val v = profile(JSONObject().put("id", 1).put("first_name", "Ada"))
        val texts = v.texts()
        listOf("Edit profile", "Add a bio", "About me", "Add about me").forEach { assertTrue(it, it in texts) }
        assertFalse("Follow" in texts || "Show similarities" in texts)
        v.tap("Add about me")
        idle()
        val edit = FragmentNavigator.currentFragment as LegacyProfileEditFragment
        TaggedAction(edit, User.current(), 11).run()
        assertTrue("Builds looms that compute." in edit.requireView().texts())

        var saved = false
        edit.aiInteractionId = "9"
        TaggedAction(edit, MNAction { saved = true }, 10).run()
        assertEquals("Saved" to true, toast() to saved)
    }

    @Test
    fun linksInErrorBlockTheSave() {
        val f = PersonalLinksEditFragment.create(listOf("https://ada.dev")).also { it.show() }
        idle()
        var saved = 0
        val save = TaggedAction(f, fun() { saved++ }, 13)
        f.listCreator[1].model.hasError = true
        save.run()
        assertEquals("Fix the links" to 0, toast() to saved)
        f.listCreator[1].model.hasError = false
        save.run()
        assertEquals(1, saved)
    }
}
