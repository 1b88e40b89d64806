/*
 * An MBFragment with no behaviour beyond the base class.
 */
package com.syrino.android.ui.screens

import com.syrino.android.ui.fragments.MBFragment

class PlaceholderFragment : MBFragment()
