package com.syrino.android.app.theme

/** Shows the annotated screen in [value] whatever the app's mode. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class LocalContrastMode(val value: AppContrastMode)
