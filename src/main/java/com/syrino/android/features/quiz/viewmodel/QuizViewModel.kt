package com.syrino.android.features.quiz.viewmodel

/** Quiz [quizId]: the choice picked per question, in order. */
class QuizViewModel(val quizId: Long) {
    val answers = ArrayList<Int>()
}
