package app.onboarding

import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.features.onboarding.external.screens.user.questions.components.ExternalQuestionAnswerComposite
import com.syrino.android.features.onboarding.external.screens.user.questions.components.ExternalQuestionAnswerModel
import java.io.Serializable

class QuestionAnswerConsumer(
  val composite: ExternalQuestionAnswerComposite,
  val kind: Int
) : MNBiConsumer, Serializable {
  override fun accept(editModel: Any?, value: Any?) {
    // Kind 0 reports a changed answer, any other kind reports focus
    when(kind) {
      0 -> {
        editModel as EditModel?
        // The answer is cast to a non-null String, so a null text throws, while the edit model may
        // be null.
        val answer = value as String
        val model = composite.getModel() as ExternalQuestionAnswerModel
        model.signalAnswerChanged(answer)
      }
      else -> {
        editModel as EditModel?
        value as Boolean?
        val model = composite.getModel() as ExternalQuestionAnswerModel
        // Sent on every focus change, whether the focus value is true, false or null.
        model.signalOnFocus()
      }
    }
  }
}
