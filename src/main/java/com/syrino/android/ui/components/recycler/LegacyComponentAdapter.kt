package com.syrino.android.ui.components.recycler

/** The component adapter of the older list screens. */
class LegacyComponentAdapter<T, B : ComponentBinder<T>>(items: List<T>, binders: List<B>) :
    ComponentAdapter<T, B>(items, binders)
