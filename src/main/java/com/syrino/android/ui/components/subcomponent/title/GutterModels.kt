package com.syrino.android.ui.components.subcomponent.title

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** An avatar in a title bar's gutter. */
class AvatarGutterModel : BaseComponentModel()

/** A badge in a title bar's gutter. */
class BadgeGutterModel : BaseComponentModel()

/** A button in a title bar's gutter. */
class ButtonGutterModel : BaseComponentModel()

/** A person in a title bar's gutter. */
class PersonGutterModel : BaseComponentModel()

/** A text in a title bar's gutter; a tap hands the model to [onClick]. */
class TextGutterModel(val text: MNString, val onClick: MNConsumer<in TextGutterModel>) : BaseComponentModel()
