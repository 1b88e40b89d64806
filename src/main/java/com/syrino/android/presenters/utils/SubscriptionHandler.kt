/*
 * Extends LifecycleOwner and adds no members of its own.
 */
package com.syrino.android.presenters.utils

import androidx.lifecycle.LifecycleOwner

interface SubscriptionHandler : LifecycleOwner
