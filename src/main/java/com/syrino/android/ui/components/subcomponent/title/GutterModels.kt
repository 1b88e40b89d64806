/*
 * Models for title gutters. Four of them carry only base component state. TextGutterModel adds
 * text and a consumer, which TitleComponent calls with the gutter itself when tapped.
 */
package com.syrino.android.ui.components.subcomponent.title

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class AvatarGutterModel : BaseComponentModel()

class BadgeGutterModel : BaseComponentModel()

class ButtonGutterModel : BaseComponentModel()

class PersonGutterModel : BaseComponentModel()

class TextGutterModel(val text: MNString, val onClick: MNConsumer<in TextGutterModel>) : BaseComponentModel()
