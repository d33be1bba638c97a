/*
 * Supplies a grid with one cell per Arraylist entry, showing that entry's image in the grid_image
 * view of an item_grid layout, loaded through Glide. getCount and getItem read straight from the
 * list given to the constructor, and getItemId returns the position itself.
 */
package com.calsatra.bjp.dp.flex.maker.edditor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calsatra.bjp.dp.flex.maker.edditor.R;
import com.calsatra.bjp.dp.flex.maker.edditor.model.Arraylist;

import java.util.ArrayList;

public class AdapterEmoji extends BaseAdapter {
    private ArrayList<Arraylist> gridViewImageId;
    private Context mContext;
    LayoutInflater inflter;
   ImageView icon;

    public AdapterEmoji(Context c, ArrayList<Arraylist> gridViewImageId) {
        mContext = c;
        this.gridViewImageId = gridViewImageId;
        inflter = (LayoutInflater.from(c));
    }

    @Override
    public int getCount() {
        return gridViewImageId.size();
    }

    @Override
    public Object getItem(int position) {
        return gridViewImageId.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled view is reused as it is; only a null convertView inflates a new item_grid,
        // with no parent.
        if (convertView == null) {
            view = inflter.inflate(R.layout.item_grid, null); // inflate the layout
        }

         // icon is a field overwritten on every call, so afterwards it holds only the last bound
         // cell's view.
         icon = view.findViewById(R.id.grid_image);
        // The int is autoboxed to Integer, so Glide loads it as a drawable resource id.
        Glide.with(mContext)
                .load(gridViewImageId.get(position).getImage())
                .into(icon);

        return view;
    }

}
