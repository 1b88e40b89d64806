/*
 * Shared state for classic components: visibility, enabled and busy flags, a click handler, a data
 * tag and a theme context. Every flag change calls markDirty, which repopulates the attached
 * component if there is one. The handler, tag and theme setters do not.
 */
package com.syrino.android.ui.components.todo.base;

import com.syrino.android.app.callbacks.MNAction;
import com.syrino.android.app.ui.handlers.ClickHandler;

public class BaseComponentModel {
    private BaseComponent<?, ?> component;
    private boolean visible = true;
    private boolean enabled = true;
    private boolean busy;
    private ClickHandler onClickHandler;
    private Object dataTag;
    private Object themeContext;

    /**
     * Called from BaseComponent's constructor. A later component built on the same model replaces
     * the earlier one.
     */
    void attach(BaseComponent<?, ?> component) { this.component = component; }

    public void markDirty() {
        if (component != null) component.populate();
    }

    public void gone() { visible = false; markDirty(); }

    public void show() { visible = true; markDirty(); }

    public void toggleGone() { visible = !visible; markDirty(); }

    public void markBusy() { busy = true; markDirty(); }

    public void markIdle() { busy = false; markDirty(); }

    /**
     * Unlike markIdle, this also re-enables the model.
     */
    public void markReady() { busy = false; enabled = true; markDirty(); }

    public void markEnabled(boolean enabled) { this.enabled = enabled; markDirty(); }

    public boolean isVisible() { return visible; }

    public boolean isEnabled() { return enabled; }

    public boolean isBusy() { return busy; }

    /**
     * Runs the action immediately on the calling thread.
     */
    public void launchAction(MNAction action) { action.run(); }

    public ClickHandler getOnClickHandler() { return onClickHandler; }

    public void setOnClickHandler(ClickHandler onClickHandler) { this.onClickHandler = onClickHandler; }

    public Object getDataTag() { return dataTag; }

    public void setDataTag(Object dataTag) { this.dataTag = dataTag; }

    public Object getThemeContext() { return themeContext; }

    /**
     * Returns this so calls can be chained.
     */
    public BaseComponentModel setThemeContext(Object themeContext) {
        this.themeContext = themeContext;
        return this;
    }
}
