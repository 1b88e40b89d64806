/*
 * Holds text that is either a literal or an Android string or plural resource, and resolves it
 * lazily against a Context. Arguments that are themselves MNString are resolved recursively at
 * that point. Instances are immutable, so withUpperCase returns a copy.
 */
package com.syrino.android.app.models.strings

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.syrino.android.contexts.MBApplication
import java.io.Serializable

class MNString private constructor(
    private val literal: String?,
    private val res: Int,
    private val quantity: Int?,
    private val args: List<Any?>,
    private val upperCase: Boolean = false,
) : Serializable {

    fun get(context: Context): String {
        // Nested MNString arguments are resolved with the same context before formatting, so a
        // formatted resource can embed other lazy strings.
        val resolved = args.map { if (it is MNString) it.get(context) else it }.toTypedArray()
        val text = when {
            literal != null -> literal
            // The quantity is passed twice: once to pick the plural form and once as the first
            // format argument. For example, 3 selects the "other" form and fills %d with 3.
            quantity != null -> context.resources.getQuantityString(res, quantity, quantity, *resolved)
            resolved.isEmpty() -> context.getString(res)
            else -> context.getString(res, *resolved)
        }
        return if (upperCase) text.uppercase() else text
    }

    /**
     * Any non-Context owner falls back to the application context. An argument that is already a
     * Context picks the overload above instead.
     */
    fun get(owner: Any): String = get(owner as? Context ?: MBApplication.getContext())

    fun isNotBlank(): Boolean = get(MBApplication.getContext()).isNotBlank()
    /**
     * Returns a new instance with the same fields and upper-casing on, leaving this one unchanged.
     */
    fun withUpperCase() = MNString(literal, res, quantity, args, true)

    companion object {
        @JvmField
        val EMPTY = fromString("")

        @JvmStatic
        fun fromString(text: String): MNString = MNString(text, 0, null, emptyList())

        @JvmStatic
        fun fromStringRes(@StringRes res: Int, vararg args: Any?): MNString = MNString(null, res, null, args.toList())

        @JvmStatic
        fun fromPluralStringRes(@PluralsRes res: Int, quantity: Int): MNString = MNString(null, res, quantity, emptyList())
    }
}
