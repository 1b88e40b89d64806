/*
 * Horizontal progress bar driven by ProgressBarModel. setCurrentProgress stores the value and
 * marks the model dirty, and onPopulate then copies it into the view. ProgressBar's default max of
 * 100 matches a percent.
 */
package com.syrino.android.features.media.progress

import android.content.Context
import android.widget.ProgressBar
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ProgressBarComponent(model: ProgressBarModel) : BaseComponent<ProgressBarModel, ProgressBar>(model) {
    init {
        setAsFullWidth()
    }

    override fun createView(context: Context) = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    override fun onPopulate(view: ProgressBar) {
        view.progress = model.progress
    }
}

class ProgressBarModel : BaseComponentModel() {
    var progress = 0
        private set

    fun setCurrentProgress(percent: Int) {
        progress = percent
        markDirty()
    }
}
