/*
 * Turns the fragment's About Me question fetch into a suspend callback that takes a
 * CoroutineScope, so it can be passed where a coroutine block is expected.
 */
package com.syrino.android.features.profile.screens

import adapters.ButtonModelAdapter
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.features.aboutmegenerator.usecases.GetAboutMeQuestionsImpl
import kotlinx.coroutines.CoroutineScope

internal class FetchAboutMeQuestionsLambda(
    private val profileFragment: LegacyProfileEditFragment,
    private val getAboutMeQuestions: GetAboutMeQuestionsImpl,
    private val buttonModel: ButtonModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used, so the fetch runs in whatever coroutine calls invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Each call wraps the same buttonModel in a new ButtonModelAdapter.
        profileFragment.fetchAboutMeQuestions(
            getAboutMeQuestions,
            ButtonModelAdapter(buttonModel, 2)
        )
    }
}
