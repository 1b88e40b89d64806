/*
 * Holds the pieces a header-decorated chat row reuses: the wrapped binder's content component plus
 * an attribution component and a timestamp separator component, each built fresh per container
 * unless passed in.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.features.chat.component.detail.ChatAttributionComponent
import com.syrino.android.features.chat.component.detail.ChatAttributionModel
import com.syrino.android.features.chat.component.detail.ChatSeparatorComponent
import com.syrino.android.features.chat.component.detail.ChatSeparatorModel
import com.syrino.android.ui.components.todo.base.BaseComponent

data class HeaderContainer(
    val originalBinderComponent: BaseComponent<*, *>,
    val attributionComponent: ChatAttributionComponent = ChatAttributionComponent(ChatAttributionModel()),
    val timestampComponent: ChatSeparatorComponent = ChatSeparatorComponent(ChatSeparatorModel())
)
