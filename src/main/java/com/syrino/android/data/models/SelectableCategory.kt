package com.syrino.android.data.models

/** A network category that can be picked. */
class SelectableCategory(val name: String) {
    var isSelected = false
}
