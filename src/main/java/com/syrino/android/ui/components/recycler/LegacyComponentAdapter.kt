/*
 * Same as ComponentAdapter, with no behavior of its own.
 */
package com.syrino.android.ui.components.recycler

class LegacyComponentAdapter<T, B : ComponentBinder<T>>(items: List<T>, binders: List<B>) :
    ComponentAdapter<T, B>(items, binders)
