/*
 * Runtime class marker that MBFragment checks to secure its window.
 */
package com.syrino.android.ui.fragments.annotations

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Secure
