/*
 * Backs a grid of saved pictures from a fixed array of file paths. It reuses each recycled
 * ImageView and lets Glide load the file into it.
 */
package ixtatia.photosuit.photosuit2018.photoeditor.editor2018;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Grid cells of MyCreation: one square thumbnail per saved file, loaded by Glide.
 */
public class SavedImageAdapter extends BaseAdapter {
    private final Activity activity;
    private final String[] paths;
    private final int cellSize;

    public SavedImageAdapter(Activity activity, String[] paths) {
        this.activity = activity;
        this.paths = paths;
        // 120 dp converted to pixels: at density 3.0 that is 360 pixels of cell height, while the
        // width follows the column.
        this.cellSize = (int) (120 * activity.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getCount() {
        return paths.length;
    }

    @Override
    public Object getItem(int position) {
        return paths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // A new view is set up only when none is recycled; a recycled one keeps its size and scale
        // type.
        if (imageView == null) {
            imageView = new ImageView(activity);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Glide drops any load still pending for a reused view, so a fast scroll does not leave an
        // older file in this cell.
        Glide.with(activity).load(new File(paths[position])).into(imageView);
        return imageView;
    }
}
