package app.ui.lambdas

import org.junit.Assert.*
import android.content.*
import androidx.activity.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.ui.*
import androidx.compose.ui.platform.*
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.*
import androidx.compose.ui.unit.*
import app.compose.ui.*
import com.syrino.android.app.navigation.*
import com.syrino.android.features.settings.fragments.*
import com.syrino.android.*
import org.junit.*
import org.junit.rules.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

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
        assertTrue(activity.drawerLayout.slidOpen())

        compose.onNodeWithContentDescription("Notification settings").performClick()
        compose.waitForIdle()
        assertTrue(FragmentNavigator.currentFragment is SettingsNotificationsFragment)
    }
}
