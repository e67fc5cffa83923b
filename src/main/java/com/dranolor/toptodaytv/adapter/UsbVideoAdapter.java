/*
 * Backs a list or grid with LoadedImage entries that addPhoto appends one at a time; each entry is
 * drawn as an ImageView of its bitmap, with its position as its id.
 */
package com.dranolor.toptodaytv.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dranolor.toptodaytv.activity.LiveBroadcastActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The thumbnails of the videos found on a USB drive.
 */
public class UsbVideoAdapter extends BaseAdapter {
    private final List<LiveBroadcastActivity.LoadedImage> photos = new ArrayList<>();

    /**
     * Does not notify the adapter's observers, so the list shows the new item only after the
     * caller notifies it.
     */
    public void addPhoto(LiveBroadcastActivity.LoadedImage photo) {
        photos.add(photo);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled view only when it is an ImageView; anything else is replaced by a new
        // ImageView.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
        imageView.setImageBitmap(photos.get(position).getBitmap());
        return imageView;
    }
}
