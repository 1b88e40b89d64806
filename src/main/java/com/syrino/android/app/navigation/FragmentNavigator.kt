/*
 * Drives fragment navigation inside the main activity's container and keeps a single shared return
 * Intent. showFragment names each transaction, links MBFragment instances to the entry below them,
 * and executes transactions at once. setReturnIntent stores a result that handleBackPressed
 * consumes after popping, delivering it to the newly visible fragment. Every member reaches the
 * activity through MBApplication.mainActivity, which throws when no activity is registered.
 */
package com.syrino.android.app.navigation

import app.actions.TaggedAction
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.syrino.android.R
import com.syrino.android.app.callbacks.OnDialogDismissListener
import com.syrino.android.contexts.MBApplication
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.fragments.MBFragment

object FragmentNavigator {
    /**
     * Shared across all calls; it stays set until a back press consumes it, or until it is
     * overwritten.
     */
    private var returnIntent: Intent? = null

    private val fragmentManager
        get() = MBApplication.mainActivity.supportFragmentManager

    val subscriptionHandler: SubscriptionHandler
        get() = MBApplication.mainActivity

    val currentFragment: MBFragment?
        get() = fragmentManager.findFragmentById(R.id.fragment_container) as? MBFragment

    fun showFragment(fragment: Fragment) {
        val manager = fragmentManager
        // The tag combines the class name with the current back stack depth. For example, the
        // second screen pushed onto an empty stack becomes "<class name>#0" when the first screen
        // was not stacked.
        val tag = "${fragment.javaClass.name}#${manager.backStackEntryCount}"
        if (fragment is MBFragment && manager.backStackEntryCount > 0) {
            // parentTag receives the name of the topmost back stack entry, which is the tag of the
            // screen being covered.
            fragment.parentTag = manager.getBackStackEntryAt(manager.backStackEntryCount - 1).name
        }
        val transaction = manager.beginTransaction()
        // The very first container fragment is not added to the back stack, so a back press on it
        // finds zero entries and finishes the activity.
        if (fragment is DialogFragment || manager.findFragmentById(R.id.fragment_container) != null) {
            transaction.addToBackStack(tag)
        }
        if (fragment is DialogFragment) fragment.show(transaction, tag)
        else transaction.replace(R.id.fragment_container, fragment, tag).commit()
        // Running pending transactions synchronously means currentFragment and the back stack
        // reflect the new fragment as soon as this returns.
        manager.executePendingTransactions()
    }

    fun showFragment(fragment: Fragment, onDismiss: OnDialogDismissListener) {
        // The listener runs when the fragment is destroyed and receives whatever returnIntent
        // holds at that moment, which may be null.
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) onDismiss.onDismiss(returnIntent)
        })
        showFragment(fragment)
    }

    fun showDialog(dialog: DialogFragment) = showFragment(dialog)

    fun setReturnIntent(intent: Intent) {
        returnIntent = intent
    }

    fun handleBackPressed() {
        val manager = fragmentManager
        if (manager.backStackEntryCount == 0) {
            MBApplication.mainActivity.finish()
            return
        }
        // The pop is immediate, so currentFragment below already names the screen that is now
        // showing.
        manager.popBackStackImmediate()
        val result = returnIntent ?: return
        // The intent is cleared before dispatch, so each stored result is delivered at most once.
        returnIntent = null
        currentFragment?.let { TaggedAction(it, result, 25).run() }
    }
}
