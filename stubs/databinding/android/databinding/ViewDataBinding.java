/*
 * Stand-in for the data binding runtime (android.databinding), which no registry serves with the
 * members that the app's bindings call. Views are mapped to binding slots by the tags
 * "layout/<name>_0" (the root) and "binding_<slot>", by id, and by included layout; a contained
 * binding rebinds through the binding that contains it. Bindings run at once, not on the next frame.
 */
package android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View mRoot;
    private ViewDataBinding mContainingBinding;

    /**
     * Both the component and localFieldCount are ignored here. The library keeps one observer per
     * local field and calls onFieldChange when an observed value changes; this stub never calls
     * onFieldChange.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Nothing in these bindings observes a lifecycle, so the owner is not kept. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.mContainingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        // On current Android the library stores the binding under its own tag key
        // (R.id.dataBinding). This stub uses the view's plain tag instead, so it overwrites any
        // String tag already set on the view.
        view.setTag(this);
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else {
            executeBindingsOn(this);
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        String tag = view.getTag() instanceof String ? (String) view.getTag() : "";
        int index = -1;
        if (isRoot && tag.startsWith("layout/")) {
            index = 0;
        } else if (tag.startsWith("binding_")) {
            index = Integer.parseInt(tag.substring("binding_".length()));
        } else if (viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int included = index >= 0 && includes != null ? includes.find(index, child.getTag()) : -1;
            if (included >= 0) {
                bindings[includes.indexes[index][included]] = DataBindingUtil.bind(bindingComponent, child,
                        includes.layoutIds[index][included]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The layouts included under each binding slot, the slots of their bindings and their ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /** The position in slot index's includes of the layout whose root carries tag, or -1. */
        int find(int index, Object tag) {
            if (layouts[index] == null || !(tag instanceof String) || !((String) tag).startsWith("layout/")) {
                return -1;
            }
            String name = ((String) tag).substring("layout/".length(), ((String) tag).lastIndexOf('_'));
            for (int i = 0; i < layouts[index].length; i++) {
                if (layouts[index][i].equals(name)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
