/*
 * Wraps an existing View as a component; createView always returns that same instance instead of
 * building a new one.
 */
package com.syrino.android.ui.components;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.syrino.android.ui.components.todo.base.BaseComponent;

public class ViewComponent<V extends View> extends BaseComponent<ViewComponentModel, V> {
    private final V wrappedView;

    public ViewComponent(V view) {
        super(new ViewComponentModel());
        wrappedView = view;
        ViewGroup.LayoutParams params = view == null ? null : view.getLayoutParams();
        // Full width is set only when the view already has layout params with a MATCH_PARENT
        // width. A null view, or one with no params, skips this.
        if (params != null && params.width == ViewGroup.LayoutParams.MATCH_PARENT) setAsFullWidth();
    }

    public V getWrappedView() { return wrappedView; }

    @Override
    protected V createView(Context context) { return wrappedView; }

    /**
     * The overrides narrow the return type so Java callers can chain calls.
     */
    @Override
    public ViewComponent<V> withHorizontalMarginsRes(int res) {
        super.withHorizontalMarginsRes(res);
        return this;
    }

    @Override
    public ViewComponent<V> withBottomMarginRes(int res) {
        super.withBottomMarginRes(res);
        return this;
    }
}
