/*
 * Backs the frame picker's grid, normally wrapped by RecyclerAdapterWrapper, which calls its
 * create and bind methods with positions already mapped past the ad cells. Each bind shows one
 * drawable from frameIds and sets the lock overlay from lockedPositions. A tap goes either to the
 * promo link or to the listener. The two lists are held by reference, so a caller's later changes
 * show at the next bind.
 */
package ixtatia.photosuit.photosuit2018.photoeditor.editor2018;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import lormevia.editor.christmasframe.Admob.AdHelper;
import lormevia.editor.christmasframe.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the frames of the picker. Positions in lockedPositions show the lock layout. A tap hands
 * this adapter's own position and the lock layout to the listener, except on a promo tile, which
 * opens the promo link.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
    // The promo drawables SelectFrameActivity.loadFrameIds puts between the frames.
    private static final List<Integer> PROMO_IDS = Arrays.asList(
            R.drawable.qureka_lay1, R.drawable.qureka_lay2, R.drawable.qureka_lay3, R.drawable.qureka_lay4, R.drawable.qureka_lay5,
            R.drawable.pred_lay1, R.drawable.pred_lay2, R.drawable.pred_lay3, R.drawable.pred_lay4, R.drawable.pred_lay5);

    /**
     * Used in this class to open the promo link from a tap.
     */
    Activity activity;
    private ArrayList<Integer> frameIds;
    /**
     * Holds positions, not drawable ids, so a frame keeps its lock only while it stays at the same
     * index of frameIds.
     */
    private List<Integer> lockedPositions;
    private FrameSelectionListener listener;

    public FrameAdapter(Activity activity, ArrayList<Integer> frameIds, List<Integer> lockedPositions, FrameSelectionListener listener) {
        this.activity = activity;
        this.frameIds = frameIds;
        this.lockedPositions = lockedPositions;
        this.listener = listener;
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false);
        return new FrameViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final FrameViewHolder holder, final int position) {
        // The drawable id of this cell; the promo check below tests this id, so a promo tile is
        // known by its drawable and not by its position.
        final int frameId = frameIds.get(position);
        holder.frameImage.setImageResource(frameId);

        // Both branches set the visibility because holders are recycled: a cell that showed a lock
        // must hide it when rebound to an unlocked position. The int is boxed, so contains matches
        // list values, not an index.
        if (lockedPositions.contains(position))
            holder.lockLayout.setVisibility(View.VISIBLE);
        else
            holder.lockLayout.setVisibility(View.GONE);

        // The listener keeps the position from bind time, which is this adapter's own, also when
        // a wrapper shows ad cells between the frames.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PROMO_IDS.contains(frameId))
                    AdHelper.openAdLink(activity);
                else
                    listener.onFrameSelected(position, holder.lockLayout);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts frames and promo tiles alike; the wrapper adds its ad cells on top of this count.
        return frameIds.size();
    }

    /**
     * Keeps the two views of item_frame, so a bind does not search the layout again.
     */
    static class FrameViewHolder extends RecyclerView.ViewHolder {
        ImageView frameImage;
        RelativeLayout lockLayout;

        FrameViewHolder(View v) {
            super(v);
            frameImage = v.findViewById(R.id.iv_frame);
            lockLayout = v.findViewById(R.id.rl_lock);
        }
    }
}
