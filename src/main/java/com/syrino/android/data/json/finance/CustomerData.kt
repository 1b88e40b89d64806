package com.syrino.android.data.json.finance

/** The billing customer of the signed-in user. */
class CustomerData
