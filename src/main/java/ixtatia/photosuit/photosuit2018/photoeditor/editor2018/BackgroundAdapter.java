/*
 * Feeds a RecyclerView one row per entry in imageIds, and gives each bound row a new
 * ItemClickListener holding the adapter, the holder and the position. How a row looks depends on
 * outside state: selectedPositions and the static ImageEditingActivity.selectedFramePosition.
 * Callers therefore change those and then call notifyDataSetChanged. The static interstitialAd is
 * shared by every callback in this package: they write it, and ItemClickListener reads it to
 * choose between showing and loading.
 */
package ixtatia.photosuit.photosuit2018.photoeditor.editor2018;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import lormevia.editor.christmasframe.ImageEditingActivity;
import lormevia.editor.christmasframe.R;

import java.util.List;

/**
 * Lists the frame thumbnails. Positions in selectedPositions show selectedMark and go through the
 * ad flow when tapped; the row whose position equals ImageEditingActivity.selectedFramePosition gets the
 * shadow background.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder>
{
    private int[] imageIds;
    /**
     * Package-visible so the listener and callbacks can reach the activity for AdPrefs, AdHelper
     * and pt.a.
     */
    Activity activity;
    public List<Integer> selectedPositions;


    /**
     * Static, so one held object serves every adapter instance. A null value makes the next ad tap
     * on a marked row start a load instead of a show.
     */
    public static pt interstitialAd;


    public BackgroundAdapter(Activity activity, int[] imageIds,List<Integer> selectedPositions)
    {
        this.activity = activity;
        this.imageIds = imageIds;
        this.selectedPositions = selectedPositions;
    }


    @Override
    public int getItemCount()
    {
        return imageIds.length;
    }

    @Override
    public void onBindViewHolder(BackgroundViewHolder holder, int position)
    {
        // Holders are recycled, so the background is cleared first. Without this, a row that is no
        // longer selected would keep the shadow from its earlier binding.
        holder.backgroundImage.setBackgroundColor(Color.parseColor("#00000000"));

        holder.frameImage.setImageResource(imageIds[position]);

        if (ImageEditingActivity.selectedFramePosition == position)
            holder.backgroundImage.setBackgroundResource(R.drawable.shadow);

        // ItemClickListener reads this visibility later, so it decides whether a tap goes through
        // the ad flow.
        if (selectedPositions.contains(position))
            holder.selectedMark.setVisibility(View.VISIBLE);
        else
            holder.selectedMark.setVisibility(View.GONE);

        // A new listener on each bind keeps the captured position matched to the row after
        // recycling.
        holder.itemLayout.setOnClickListener(new ItemClickListener(this, holder, position));
    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background, parent, false);

        return new BackgroundViewHolder(rootView);
    }


    static class BackgroundViewHolder extends RecyclerView.ViewHolder
    {


        ImageView frameImage;
        RelativeLayout itemLayout;
        ImageView backgroundImage;
        public FrameLayout selectedMark;

        BackgroundViewHolder(View v)
        {
            super(v);

            frameImage = v.findViewById(R.id.ivItemFrame);
            itemLayout = v.findViewById(R.id.ll_ItemFrame);
            backgroundImage = v.findViewById(R.id.ivItemFameSelect);
            selectedMark = v.findViewById(R.id.frame);

        }
    }
}
