/*
 * Attaches a contrast mode to a class, retained at runtime so reflection can read it.
 */
package com.syrino.android.app.theme

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class LocalContrastMode(val value: AppContrastMode)
