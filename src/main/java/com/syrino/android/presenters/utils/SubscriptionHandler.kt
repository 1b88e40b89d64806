package com.syrino.android.presenters.utils

import androidx.lifecycle.LifecycleOwner

/** The owner of network callbacks: once its lifecycle is destroyed, its pending callbacks are dropped. */
interface SubscriptionHandler : LifecycleOwner
