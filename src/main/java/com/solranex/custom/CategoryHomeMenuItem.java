/*
 * Holds one category row's image and name views, found once when the holder is built; the fields
 * are package-private so the adapter can bind them directly.
 */
package com.solranex.custom;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.R;

public class CategoryHomeMenuItem extends RecyclerView.ViewHolder{
        ImageView imageView;
        TextView textView;

    public CategoryHomeMenuItem(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.category_image);
        textView = itemView.findViewById(R.id.category_name);
    }
}
