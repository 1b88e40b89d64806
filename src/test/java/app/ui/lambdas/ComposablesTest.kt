package app.ui.lambdas

import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.dp
import androidx.core.view.GravityCompat
import app.compose.ui.AvatarLabelContent
import app.compose.ui.AvatarPreviewContent
import app.compose.ui.TemporaryAvatarContent
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.settings.fragments.SettingsNotificationsFragment
import com.syrino.android.startMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ComposablesTest {
    @get:Rule(order = 0)
    val register = object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun emptyNotificationsTextIsCentredInTheList() {
        compose.setContent {
            LazyColumn(Modifier.size(300.dp)) { item { EmptyNotificationsItemComposable(this) } }
        }
        val bounds = compose.onNodeWithText("No notifications yet").getUnclippedBoundsInRoot()
        assertEquals(150f, ((bounds.left + bounds.right) / 2).value, 1f)
        assertEquals(150f, ((bounds.top + bounds.bottom) / 2).value, 1f)
    }

    @Test
    fun toolbarIconsOpenTheDrawerAndTheNotificationSettings() {
        val activity = startMainActivity()
        compose.setContent {
            Row {
                NotificationDrawerIconComposable(this)
                NotificationSettingsRowComposable(this)
            }
        }
        compose.onNodeWithContentDescription("Open menu").performClick()
        repeat(30) { // the slide advances frame by frame as the drawer is drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            activity.drawerLayout.computeScroll()
        }
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START))

        compose.onNodeWithContentDescription("Notification settings").performClick()
        compose.waitForIdle()
        assertTrue(FragmentNavigator.currentFragment is SettingsNotificationsFragment)
    }

    @Test
    fun avatarsShowTheirTexts() {
        compose.setContent {
            Row {
                AvatarLabelContent("Jo")
                AvatarPreviewContent()
                TemporaryAvatarContent("AB", 48.dp, Modifier.testTag("temporary"), true)
            }
        }
        compose.onNodeWithText("Jo").assertIsDisplayed()
        compose.onNodeWithText("9").assertIsDisplayed()
        compose.onNodeWithText("AB").assertIsDisplayed()
        compose.onNodeWithTag("temporary").assertWidthIsEqualTo(48.dp).assertHeightIsEqualTo(48.dp)
    }
}
