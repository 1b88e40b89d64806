/*
 * Loads people from a GET endpoint into MemberListModel and shows each one as a clickable name.
 * load parses the response's items array into PersonThinData, replaces or appends to memberList,
 * calls markDirty and reports the count. MemberListComponent rebuilds its rows from memberList on
 * each populate.
 */
package com.syrino.android.ui.components

import android.content.Context
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.*
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.ui.components.todo.base.*
import com.syrino.android.ui.views.CustomTextView
import java.io.Serializable
import java.net.URLEncoder

open class MemberListModel : BaseComponentModel(), Serializable {
    val memberList = ArrayList<PersonThinData>()

    fun load(path: String, append: Boolean = false, owner: LifecycleOwner = FragmentNavigator.subscriptionHandler,
             onLoaded: MNConsumer<in Int> = RxUtil.emptyConsumer, onError: MNConsumer<in CommandError> = RxUtil.emptyConsumer) =
        Command("GET", path).send(owner, { it.getJSONArray("items").objects(::PersonThinData) }, MNConsumer {
            // memberList changes only here, in the success callback. onLoaded gets the size of
            // this batch, not the size of the whole list.
            if (!append) memberList.clear()
            memberList += it
            markDirty()
            onLoaded.accept(it.size)
        }, onError)
}

class MemberSearchModel(private val path: String) : MemberListModel() {
    /**
     * The term is URL-encoded, so "red car" is sent as "red+car".
     */
    fun setSearchTerm(term: String) = load("$path?query=" + URLEncoder.encode(term, "UTF-8"))
}

open class MemberListComponent(model: MemberListModel, private val onSelect: (PersonThinData) -> Unit = {}) :
    BaseComponent<MemberListModel, LinearLayout>(model) {
    override fun createView(context: Context) = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    override fun onPopulate(view: LinearLayout) {
        // Old rows are removed first, so each populate shows memberList exactly once.
        view.removeAllViews()
        model.memberList.forEach { member -> view.addView(CustomTextView(view.context).apply { text = member.fullName; setOnClickListener { onSelect(member) } }) }
    }
}
