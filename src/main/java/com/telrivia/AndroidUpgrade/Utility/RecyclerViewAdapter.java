/*
 * Binds a list of ImageUploadInfo records to a RecyclerView grid. onCreateViewHolder inflates one
 * item layout per holder, and onBindViewHolder sets the record's name and hands its URL to Glide.
 * getItemCount sizes the grid to the list. The adapter keeps a reference to the caller's list, so
 * later changes to it appear only once the adapter is notified.
 */
package com.telrivia.AndroidUpgrade.Utility;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrivia.AndroidUpgrade.R;

import java.util.List;

/**
 * The exit screen's grid: each item shows an image, loaded from its URL, with its name.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    Context context;
    List<ImageUploadInfo> imageUploadInfoList;
    Activity activity;

    public RecyclerViewAdapter(Context context, List<ImageUploadInfo> list, Activity activity) {
        this.context = context;
        this.imageUploadInfoList = list;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the item the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageUploadInfo imageUploadInfo = imageUploadInfoList.get(position);
        holder.imageNameTextView.setText(imageUploadInfo.getImageName());
        // Glide loads asynchronously, off the main thread, and ties the request to the activity's
        // lifecycle, so ExitTest has to poll for the drawable.
        Glide.with(activity).load(imageUploadInfo.getImageURL()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return imageUploadInfoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView imageNameTextView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            imageNameTextView = itemView.findViewById(R.id.imageNameTextView);
        }
    }
}
