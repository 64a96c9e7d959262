/*
 * Root-only binding for the empty_home layout. It adds nothing but a constructor and relies wholly
 * on IncludedLayoutBinding.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Binding for the empty_home layout.
 */
public class EmptyHomeBinding extends IncludedLayoutBinding {
    public EmptyHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
