/*
 * Recycler view holder that builds one checklist item component with a fresh model and renders it
 * into the item frame when constructed. @JvmField exposes it to Java as a plain field.
 */
package com.syrino.android.features.profile.screens

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistItemComponent
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistItemModel

class ChecklistItemViewHolder(itemView: FrameLayout) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    val itemComponent = ChecklistItemComponent(ChecklistItemModel()).apply { renderInto(itemView) }
}
