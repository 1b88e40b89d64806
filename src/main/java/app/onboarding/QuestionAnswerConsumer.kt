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
  override fun accept(o: Any?, o1: Any?) {
    // Kind 0 reports a changed answer, any other kind reports focus
    when(kind) {
      0 -> {
        val editModel = o as (EditModel?)
        // The answer is cast to a non-null String, so a null text throws, while the edit model may
        // be null.
        val answer = o1 as (String)
        val model = composite.getModel() as (ExternalQuestionAnswerModel)
        model.signalAnswerChanged(answer)
      }
      else -> {
        val editModel = o as (EditModel?)
        val hasFocus = o1 as (Boolean?)
        val model = composite.getModel() as (ExternalQuestionAnswerModel)
        // Sent on every focus change, whether hasFocus is true, false or null.
        model.signalOnFocus()
      }
    }
  }
}
