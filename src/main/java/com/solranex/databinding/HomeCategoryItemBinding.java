/*
 * Binds the home category item layout. The constructor maps a three-slot array from the tagged
 * root and two id-marked views, keeps the image and name views as fields, and marks the binding
 * dirty. There are no variables and no observed fields, so the only flag ever set is the one from
 * invalidateAll, and executeBindings simply clears it.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solranex.R;

public class HomeCategoryItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView categoryImage;
    @NonNull
    public final TextView categoryName;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Holds bit 1 after invalidateAll and -1 during construction. It is always accessed inside
     * synchronized(this).
     */
    private long mDirtyFlags;

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * There is pending work only while the bit set by invalidateAll has not yet been cleared by
     * executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * super(..., 0) registers no observed fields, so no change is ever handled here.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Clears the flags under the lock. There are no expressions to apply to the views.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public HomeCategoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slot 0 is the tagged root. Slots 1 and 2 come from the id table in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.categoryImage = (ImageView)bindings[1];
        this.categoryName = (TextView)bindings[2];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clears the root's binding tag once mapping is done.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.home_category_item under the given parent through DataBindingUtil.
        return DataBindingUtil.inflate(inflater, R.layout.home_category_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the view is inflated detached and then bind verifies its tag.
        return bind(inflater.inflate(R.layout.home_category_item, null, false), bindingComponent);
    }

    @NonNull
    public static HomeCategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeCategoryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries the tag layout/home_category_item_0, so a view from any
        // other layout is rejected.
        if (!"layout/home_category_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new HomeCategoryItemBinding(bindingComponent, view);
        }
    }

    static {
        // The layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_image, 1);
        sViewsWithIds.put(R.id.category_name, 2);
    }
}
