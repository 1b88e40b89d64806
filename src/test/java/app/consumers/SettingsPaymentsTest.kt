package app.consumers

import com.syrino.android.*
import com.syrino.android.features.profile.components.*
import app.payments.about.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.*
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class SettingsPaymentsTest {
    init { startApi() }
    private val activity = startMainActivity()

    @Test
    fun aPersonalLinkIsResolvedOnlyWhenItIsAUrl() {
        val link = LinkEditComponent(LinkEditModel())
        link.rootView.setText("makers.syrino.com/ada")
        ProfileErrorConsumer(25).accept(link)
        assertTrue(link.model.isBusy)
        until { !link.model.isBusy }
        assertEquals("https://makers.syrino.com/ada", link.model.resolvedLink)
        val text = LinkEditComponent(LinkEditModel()).apply { rootView.setText("no link") }
        ProfileErrorConsumer(25).accept(text)
        assertTrue(text.model.hasError && !text.model.isBusy)
    }
}
