/*
 * Binds only the root of the brand image layout. All dirty-flag and rebind handling comes from
 * IncludedLayoutBinding, so the constructor just passes on its arguments.
 */
package com.solranex.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Binding for the brand_image_view layout.
 */
public class BrandImageViewBinding extends IncludedLayoutBinding {
    public BrandImageViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
