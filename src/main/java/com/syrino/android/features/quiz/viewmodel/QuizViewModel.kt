/*
 * Holds the quiz id and a mutable list of chosen answer indexes, one per question.
 */
package com.syrino.android.features.quiz.viewmodel

class QuizViewModel(val quizId: Long) {
    val answers = ArrayList<Int>()
}
