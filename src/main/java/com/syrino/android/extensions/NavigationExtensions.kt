/*
 * Gets the host activity's navigation bus; throws if the fragment is detached or hosted by another
 * activity.
 */
package com.syrino.android.extensions

import androidx.fragment.app.Fragment
import com.syrino.android.contexts.MainActivity

val Fragment.navigationBus get() = (requireActivity() as MainActivity).navigationBus
