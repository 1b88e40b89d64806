/*
 * Screening-question step of external onboarding. The fragment picks a paid or private model from
 * the current network and listens for invite-request updates. It then loads the network's
 * questions and, for each one, records an answer model and adds a label and an answer field. The
 * footer's submit posts all recorded answers, in question order, to the network's screening
 * answers endpoint.
 */
package com.syrino.android.features.onboarding.external.screens.user.questions

import app.actions.TaggedAction
import app.ui.lambdas.ExternalOnboardingCallback
import com.syrino.android.R
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.managers.*
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Command
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel as Base
import com.syrino.android.features.onboarding.external.screens.user.questions.components.*
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.presenters.utils.SubscriptionHandler
import org.json.*

class ExternalPaidScreeningQuestionsFragmentModel(handler: SubscriptionHandler) : ScreeningQuestionsModel(handler, 6) {
    override val screen = ExternalOnboardingScreen.PAID_SCREENING_QUESTIONS
}

class ExternalPrivateScreeningQuestionsFragmentModel(handler: SubscriptionHandler) : ScreeningQuestionsModel(handler, 7) {
    override val screen = ExternalOnboardingScreen.PRIVATE_SCREENING_QUESTIONS
}

/**
 * kind becomes the tag of the footer's TaggedAction: 6 for paid networks, 7 for private ones.
 */
abstract class ScreeningQuestionsModel(handler: SubscriptionHandler, kind: Int) : Base(handler) {
    /**
     * Filled by the fragment as questions load, so its order matches the order of the server's
     * questions array.
     */
    val answers = ArrayList<ExternalQuestionAnswerModel>()

    override val footerModel = super.footerModel?.apply {
        buttonText = MNString.fromStringRes(R.string.submit)
        onClickHandler = ClickHandler { TaggedAction(MNAction { saveAnswers() }, this@ScreeningQuestionsModel, kind).run() }
    }

    /**
     * AppSession.network must be set, or the !! throws. Posts {"answers": [...]} with each
     * answer's current text; for example, two questions answered "yes" and left blank send
     * ["yes",""]. Success does nothing here, and failure goes to onboarding callback 6.
     */
    private fun saveAnswers() = Command("POST", "networks/${AppSession.network!!.id}/screening_answers",
        JSONObject().put("answers", JSONArray(answers.map { it.answer }))).send(handler, {}, MNConsumer {}, ExternalOnboardingCallback(6))
}

class ExternalScreeningQuestionsFragment : BaseExternalOnboardingComponentFragment<ScreeningQuestionsModel>() {
    /**
     * Chosen once, when the view model is set up, from isPaid on the current network.
     */
    override fun onSetupViewModel() =
        if (AppSession.network!!.isPaid) ExternalPaidScreeningQuestionsFragmentModel(this) else ExternalPrivateScreeningQuestionsFragmentModel(this)

    override fun onSetupComponents() {
        super.onSetupComponents()
        // Each invite-request-updated event's data is parsed as JSON and passed to onboarding
        // callback 2.
        App.pusher.bind("invite-request-updated") { ExternalOnboardingCallback(2).accept(InviteRequestUpdateData(JSONObject(it.data))) }
        // On success, for each string in the questions array, an answer model is appended to
        // answers and its label and edit components are added to the body.
        Command("GET", "networks/${AppSession.network!!.id}/screening_questions").send(this, { it.getJSONArray("questions") }, MNConsumer { questions ->
            for (i in 0 until questions.length()) ExternalQuestionAnswerModel(MNString.fromString(questions.getString(i))).also(viewModel.answers::add)
                .let { ExternalQuestionAnswerComposite(it).components.forEach(::addBodyComponent) }
        }, ExternalOnboardingCallback(6))
    }
}
