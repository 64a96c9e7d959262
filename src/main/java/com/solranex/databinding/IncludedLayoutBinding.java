/*
 * Gives the data-binding machinery the least it needs for a layout with nothing to bind: one dirty
 * flag, set on creation or invalidation and cleared when bindings execute.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for a layout that home includes with no variables, no observables and no views with
 * ids: only its root is bound.
 */
public abstract class IncludedLayoutBinding extends ViewDataBinding {
    private long mDirtyFlags;

    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks bindings as pending, and requestRebind then schedules
            // executeBindings, which clears the flag.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id, so setting any variable reports success even though nothing
        // is stored.
        return true;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    IncludedLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts all-dirty, so hasPendingBindings stays true until the first executeBindings runs.
        this.mDirtyFlags = -1L;
        this.setRootTag(root);
        this.invalidateAll();
    }
}
