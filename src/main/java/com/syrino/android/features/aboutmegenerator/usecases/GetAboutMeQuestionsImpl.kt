/*
 * Fetches the about-me questions on the IO dispatcher with a blocking request and returns them as
 * strings in server order. The invoke operator lets callers call an instance like a function.
 */
package com.syrino.android.features.aboutmegenerator.usecases

import com.syrino.android.app.network.Command
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAboutMeQuestionsImpl {
    suspend operator fun invoke(): List<String> = withContext(Dispatchers.IO) {
        val questions = Command("GET", "me/about_me_questions").execute().getJSONArray("questions")
        List(questions.length(), questions::getString)
    }
}
