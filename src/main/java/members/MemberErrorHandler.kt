/*
 * Shows a warning toast built from the unblock_failed string, filled with the person's full name
 * and the error message. A null message becomes an empty string.
 */
package members

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.models.utils.ToastUtil

class MemberErrorHandler(private val person: PersonThinData, kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(error: CommandError) =
        ToastUtil.showWarning(MNString.fromStringRes(R.string.unblock_failed, person.fullName, error.message.orEmpty()))
}
