/*
 * Shows a success toast saying the email was updated, once per invocation.
 */
package app.consumers

import com.syrino.android.R
import com.syrino.android.models.utils.ToastUtil

object EmailUpdatedAction : () -> Unit {
    override fun invoke() {
        ToastUtil.showSuccess(R.string.email_updated_successfully)
    }
}
