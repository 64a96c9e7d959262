/*
 * Holds typed references to the views of the home layout and drives its three included layouts
 * (the empty, error and loading views) as child bindings. The constructor maps the inflated tree
 * into an 11-slot array using the static include and id tables, keeps the needed slots as fields,
 * and registers the children. A reported change in a child sets a bit in mDirtyFlags.
 * executeBindings clears those bits under the lock and then runs each child's pending bindings.
 * Instances come from the inflate and bind factories, which require the root view to carry the
 * home layout tag.
 */
package com.solranex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solranex.R;
import com.solranex.ui.widget.slider.SliderImage;

public class HomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @Nullable
    public final EmptyHomeBinding emptyView;
    @Nullable
    public final ErrorViewBinding errorView;
    @NonNull
    public final RecyclerView homeCategoryMenu;
    @Nullable
    public final BrandImageViewBinding loadingView;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    /**
     * Bit set of pending work: 1 for the error view, 2 for the empty view, 4 for the loading view
     * and 8 for a full invalidation. The constructor sets it to -1, which marks every bit. It is
     * always read and written inside synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final SliderImage sliderImage;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final Toolbar toolbar;

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any child bits set earlier are dropped. The lines
            // below invalidate the children directly instead.
            this.mDirtyFlags = 8L;
        }

        // Each child is invalidated so that it has its own rebind pending. requestRebind then
        // schedules this binding.
        this.emptyView.invalidateAll();
        this.errorView.invalidateAll();
        this.loadingView.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns true if this binding or any included child still has work. It checks its own flags
     * first and stops at the first child that answers true.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.emptyView.hasPendingBindings()) {
            return true;
        } else if (this.errorView.hasPendingBindings()) {
            return true;
        } else {
            return this.loadingView.hasPendingBindings();
        }
    }

    /**
     * No variable fields exist here, so the value is never stored and every id gives true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the owner on to all three children so their observers follow the same lifecycle as
     * this binding.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is one of the three slots registered by super(..., 3): 0 is the error view, 1
     * the empty view and 2 the loading view. Any other id is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeErrorView((ErrorViewBinding)object, fieldId);
            case 1:
                return this.onChangeEmptyView((EmptyHomeBinding)object, fieldId);
            case 2:
                return this.onChangeLoadingView((BrandImageViewBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts as a change. It sets bit 1 and returns true so that a rebind is
     * scheduled. Any other id returns false and leaves the flags untouched.
     */
    private boolean onChangeErrorView(ErrorViewBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule as onChangeErrorView, using bit 2.
     */
    private boolean onChangeEmptyView(EmptyHomeBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule as onChangeErrorView, using bit 4.
     */
    private boolean onChangeLoadingView(BrandImageViewBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass. The children then apply their pending bindings
        // in the order empty, error, loading.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        this.executeBindingsOn(this.emptyView);
        this.executeBindingsOn(this.errorView);
        this.executeBindingsOn(this.loadingView);
    }

    /**
     * The root's tree must carry the binding tags that mapBindings reads. The 3 passed to super is
     * the number of observed child slots.
     */
    public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        // Starts with every bit set. invalidateAll at the end narrows this to bit 8.
        this.mDirtyFlags = -1L;
        // Fills slots 0 to 10: slots 0 to 2 come from tagged views, 3 to 5 from the include table,
        // and 6 to 10 from the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout)bindings[6];
        this.emptyView = (EmptyHomeBinding)bindings[3];
        // Registers the child with this binding as its container.
        this.setContainedBinding(this.emptyView);
        this.errorView = (ErrorViewBinding)bindings[4];
        this.setContainedBinding(this.errorView);
        this.homeCategoryMenu = (RecyclerView)bindings[10];
        this.loadingView = (BrandImageViewBinding)bindings[5];
        this.setContainedBinding(this.loadingView);
        this.mboundView0 = (CoordinatorLayout)bindings[0];
        // Clears the binding tag that the layout placed on this view, now that mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout)bindings[2];
        this.mboundView2.setTag(null);
        this.sliderImage = (SliderImage)bindings[7];
        this.swipeRefresh = (SwipeRefreshLayout)bindings[9];
        this.toolbar = (Toolbar)bindings[8];
        // Links this binding to the root view so that DataBindingUtil can find it from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.home under the given parent through DataBindingUtil, which returns the
        // binding class for that layout.
        return DataBindingUtil.inflate(inflater, R.layout.home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root's tag and wraps the tree.
        return bind(inflater.inflate(R.layout.home, null, false), bindingComponent);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/home_0. A view from another layout, or one with no
        // tag at all, throws here.
        if (!"layout/home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new HomeBinding(bindingComponent, view);
        }
    }

    static {
        // The eleven slots match the count passed to mapBindings. Slot 2 contains empty_home and
        // error_view at slots 3 and 4. Slot 1 contains brand_image_view at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, new String[]{"empty_home", "error_view"}, new int[]{3, 4}, new int[]{R.layout.empty_home, R.layout.error_view});
        sIncludes.setIncludes(1, new String[]{"brand_image_view"}, new int[]{5}, new int[]{R.layout.brand_image_view});
        sViewsWithIds = new SparseIntArray();
        // Views located by id rather than by tag go to slots 6 to 10. These are the indices the
        // constructor casts.
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.sliderImage, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.swipeRefresh, 9);
        sViewsWithIds.put(R.id.home_category_menu, 10);
    }
}
