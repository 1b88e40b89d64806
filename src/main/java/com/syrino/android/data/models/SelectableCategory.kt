/*
 * Holds a category name with a selection flag that starts unset.
 */
package com.syrino.android.data.models

class SelectableCategory(val name: String) {
    var isSelected = false
}
