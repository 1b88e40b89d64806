/*
 * Keeps process-wide access points: the application instance as a Context and the currently
 * registered main activity. Logging is set up once in onCreate.
 */
package com.syrino.android.contexts

import android.app.Application
import android.content.Context
import timber.log.Timber

class MBApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The tree count check stops a second DebugTree from being planted, which would duplicate
        // every log line.
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
    }

    companion object {
        /**
         * Reading getContext before onCreate has run throws, because this field is not yet
         * initialized.
         */
        private lateinit var instance: MBApplication

        internal var currentActivity: MainActivity? = null

        /**
         * Throws IllegalStateException while no MainActivity is registered, such as between its
         * destruction and the next creation.
         */
        @JvmStatic
        val mainActivity: MainActivity
            get() = checkNotNull(currentActivity) { "The main activity is not running" }

        @JvmStatic
        fun getContext(): Context = instance
    }
}
