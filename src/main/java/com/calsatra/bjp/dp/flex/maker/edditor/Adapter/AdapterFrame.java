/*
 * Shows each Arraylist image as a tappable item in a RecyclerView; tapping one copies that image
 * into the imageLoad view given to the constructor. The three views passed in are shared by all
 * items, so every tap changes the same preview, resizes the same linearLayoutfull and hides the
 * same layhs.
 */
package com.calsatra.bjp.dp.flex.maker.edditor.Adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calsatra.bjp.dp.flex.maker.edditor.R;
import com.calsatra.bjp.dp.flex.maker.edditor.model.Arraylist;

import java.util.ArrayList;

public class AdapterFrame extends RecyclerView.Adapter<AdapterFrame.MyViewHolder> {
    private ArrayList<Arraylist> dataSet;
    ImageView imageLoad;
    LinearLayout linearLayoutfull,layhs;

    public AdapterFrame(ArrayList<Arraylist> data,ImageView imageLoad,LinearLayout linearLayoutfull,LinearLayout layhs) {
        this.dataSet = data;
        this.imageLoad = imageLoad;
        this.linearLayoutfull = linearLayoutfull;
        this.layhs = layhs;

    }

    /**
     * Holds the image_item view so each bind uses it without a new lookup.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.imageViewIcon = itemView.findViewById(R.id.image_item);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives item_recycle layout params from the RecyclerView without
        // attaching it, since the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycle, parent, false);


        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        ImageView imageView = holder.imageViewIcon;
        imageView.setImageResource(dataSet.get(listPosition).getImage());
        // The listener keeps the listPosition of this bind; a recycled holder gets a new listener
        // on each bind, replacing the old one.
        holder.imageViewIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In a vertical LinearLayout parent, height 0 with weight 85 makes the height that
                // weight's share of the free space, split against the siblings' weights.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 0, 85f);
                linearLayoutfull.setLayoutParams(layoutParams);
                imageLoad.setImageResource(dataSet.get(listPosition).getImage());
                imageLoad.setVisibility(View.VISIBLE);
                layhs.setVisibility(View.GONE);
                Log.d("Tatti","idhar aya tha bc");
            }

        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
