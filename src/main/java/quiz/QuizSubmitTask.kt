/*
 * Coroutine task that submits the quiz answers as JSON on the IO dispatcher. On success it shows a
 * toast with the correct and total counts from the response. On CommandError it shows an error
 * toast. In both of those cases, the fragment's action button is then set back to idle.
 */
package quiz

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.*
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.quiz.viewmodel.QuizViewModel
import com.syrino.android.models.utils.ToastUtil
import kotlinx.coroutines.*
import org.json.*
import kotlin.coroutines.Continuation

class QuizSubmitTask(private val fragment: QuizFragment, private val viewModel: QuizViewModel, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val body = JSONObject().put("answers", JSONArray(viewModel.answers))
        try {
            // Only CommandError is caught here. Any other exception, such as a missing count in
            // the response, skips the markIdle step.
            val score = withContext(Dispatchers.IO) { Command("POST", "quizzes/${viewModel.quizId}/submissions", body).execute() }
            ToastUtil.showSuccess(MNString.fromStringRes(R.string.quiz_score, score.getInt("correct"), score.getInt("total")))
        } catch (e: CommandError) {
            ToastUtil.showError(e)
        }
        fragment.actionButton.model.markIdle()
    }
}
