package com.syrino.android.ui.fragments.annotations

/** Keeps the annotated screen's window out of screenshots and screen recordings while it shows. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Secure
