package com.solranex.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.ActivityCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.solranex.model.Category;
import com.solranex.ui.search.result.ResultActivity;

import java.util.ArrayList;

/**
 * Binds a list of categories to RecyclerView rows. Each row shows the category title and its
 * image, which Glide loads and this adapter crops to a circle. A tap on the image opens
 * ResultActivity filtered by the category's friendly URL. The adapter keeps the caller's list, not
 * a copy, so changes made to it either way are shared.
 */
public class CategoryHomeMenuAdapter extends RecyclerView.Adapter<CategoryHomeMenuItem> {

    private Context context;
    private ArrayList<Category> mItems;

    public CategoryHomeMenuAdapter(Context applicationContext, ArrayList<Category> categories) {
        context = applicationContext;
        mItems = categories;
    }

    @Override
    public CategoryHomeMenuItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(com.solranex.R.layout.home_category_item, parent, false);
        return new CategoryHomeMenuItem(v);
    }

    /**
     * The image, the click handler and the title are set again on each bind, so a recycled holder
     * never keeps a previous category's image or target.
     */
    @Override
    public void onBindViewHolder(final CategoryHomeMenuItem holder, final int position) {
        Glide.with(context).load(mItems.get(position).getImageUrl()).asBitmap().into(new BitmapImageViewTarget(holder.imageView) {

            @Override
            protected void setResource(Bitmap resource) {
                // The bitmap is scaled to a fixed size with filtering off, then cropped to a
                // circle.
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), Bitmap.createScaledBitmap(resource, 299, 300, false));
                circularBitmapDrawable.setCircular(true);
                holder.imageView.setImageDrawable(circularBitmapDrawable);
            }
        });

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ResultActivity.class);
                // The friendly URL is the category key ResultActivity receives, not the title.
                intent.putExtra("category",mItems.get(position).getFriendlyUrl());
                ActivityCompat.startActivity(context, intent, null);
            }
        });

        holder.textView.setText(mItems.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Empties the caller's list as well and asks the view to rebind every row.
     */
    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }
}
