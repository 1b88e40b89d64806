package com.syrino.android.extensions

import androidx.fragment.app.Fragment
import com.syrino.android.contexts.MainActivity

/** The bus of the main activity this fragment is in. */
val Fragment.navigationBus get() = (requireActivity() as MainActivity).navigationBus
