package com.syrino.android.stubs

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stands in for the store billing service (not available here): checkouts answer unpaid unless a test marked the plan paid ([markPaid]). */
object BillingStandIn {
    private val paidPlans = ConcurrentHashMap.newKeySet<Long>()

    /** For tests only: checkouts of [planId] are paid from now on. */
    fun markPaid(planId: Long) {
        paidPlans += planId
    }

    /** Checks out [planId] off the main thread; true when it was paid. */
    suspend fun checkout(planId: Long): Boolean = withContext(Dispatchers.IO) { planId in paidPlans }
}
