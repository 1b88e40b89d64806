/*
 * Opens the company link of the space given by spaceId. It fetches the space on the IO dispatcher,
 * then launches the browser with the space's company URL. If the request fails, it shows an error
 * dialog instead.
 */
package com.syrino.android.ui.fragments

import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.network.Command
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseAboutFragment : MBFragment() {
    var spaceId = 0L

    suspend fun openCompanyLink() = try {
        AppUtil.launchBrowser(withContext(Dispatchers.IO) { Space(Command("GET", "spaces/$spaceId").execute()) }.getCompanyUrl())
    } catch (e: CommandError) {
        DialogUtil.showError(e)
    }
}
