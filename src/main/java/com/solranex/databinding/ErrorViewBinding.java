/*
 * Root-only binding for the error_view layout. It adds nothing but a constructor and relies wholly
 * on IncludedLayoutBinding.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Binding for the error_view layout.
 */
public class ErrorViewBinding extends IncludedLayoutBinding {
    public ErrorViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
