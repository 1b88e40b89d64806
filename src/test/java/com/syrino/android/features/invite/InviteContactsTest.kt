/*
 * Checks that the invite screen lists phone contacts and filters them by name. The contacts come
 * from a provider registered under the contacts authority.
 */
package com.syrino.android.features.invite

import android.Manifest
import android.content.*
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.syrino.android.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/**
 * Returns the same two rows for every query, whatever the URI, projection or selection; every
 * write does nothing.
 */
private class PhoneContacts : ContentProvider() {
    override fun onCreate() = true
    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)).apply { addRow(arrayOf("Cleo Marsh", "555 0101")); addRow(arrayOf("Dan Reyes", "555 0102")) }
    override fun getType(u: Uri) = null
    override fun insert(u: Uri, v: ContentValues?) = null
    override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
    override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class InviteContactsTest {
    @Before fun api() { startApi() }

    @Test
    fun theInviteScreensContactsFilterByName() {
        val home = startSignedIn()
        // The provider is registered and the permission granted after sign-in but before the
        // invite screen reads contacts.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(home.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        menu("Settings")
        tap("Invite members")
        tap("Invite from contacts")
        // Each row shows the name and the number together in one text.
        until { shows("Cleo Marsh 555 0101") && shows("Dan Reyes") }
        type("Search", "dan")
        until { shows("Dan Reyes 555 0102") && !shows("Cleo Marsh") }
    }
}
