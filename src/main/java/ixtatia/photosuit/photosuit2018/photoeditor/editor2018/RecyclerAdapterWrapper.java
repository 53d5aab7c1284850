/*
 * Splices ad cells into a FrameAdapter's list using only arithmetic on positions. isAd picks the
 * ad slots, and every other position is shifted down by the number of ad slots before it and
 * handed to the wrapped adapter. Ad cells get their own view type, so the RecyclerView never
 * recycles a frame holder into an ad slot, or the reverse. Build it through Builder and set the
 * interval before build.
 */
package ixtatia.photosuit.photosuit2018.photoeditor.editor2018;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import lormevia.editor.christmasframe.Admob.AdManager2;

/**
 * Shows the items of a FrameAdapter with one native ad cell after every adInterval of them. With
 * an interval of 6 the ad cells sit at positions 6, 13, 20, ..., the ones SelectFrameActivity's
 * span lookup makes two columns wide. The wrapped adapter gets its own positions.
 */
public class RecyclerAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Negative, so it cannot clash with the wrapped adapter's types; the default adapter view type
     * is 0.
     */
    private static final int TYPE_AD = -1;

    private FrameAdapter adapter;
    private int adInterval;

    RecyclerAdapterWrapper(FrameAdapter adapter, int adInterval) {
        this.adapter = adapter;
        this.adInterval = adInterval;
    }

    public static class Builder {
        private FrameAdapter adapter;
        private int adInterval;

        /** The name is not used. */
        public static Builder create(String name, FrameAdapter adapter) {
            Builder builder = new Builder();
            builder.adapter = adapter;
            return builder;
        }

        /**
         * The interval must be positive: if it is left at 0, getItemCount divides by zero.
         */
        public Builder setAdInterval(int interval) {
            adInterval = interval;
            return this;
        }

        public RecyclerAdapterWrapper build() {
            return new RecyclerAdapterWrapper(adapter, adInterval);
        }
    }

    private boolean isAd(int position) {
        // A block is adInterval frames plus one ad, so the last slot of each block of adInterval +
        // 1 is the ad. With 6, positions 6 and 13 give 7 and 14, both multiples of 7.
        return (position + 1) % (adInterval + 1) == 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (isAd(position))
            return TYPE_AD;
        // Subtracts the ads that come before this position: with 6, position 8 has 8 / 7 = 1 ad
        // before it and maps to frame 7.
        return adapter.getItemViewType(position - position / (adInterval + 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_AD)
            return adapter.onCreateViewHolder(parent, viewType);
        // One native ad per ad cell, loaded when the cell is made; recycled cells keep theirs.
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        new AdManager2(parent.getContext()).showNative(container);
        return new RecyclerView.ViewHolder(container) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad cells need no bind, because their content was loaded when they were made. Frames use
        // the same mapping as getItemViewType, and the cast holds because every non-ad holder
        // comes from the wrapped adapter's onCreateViewHolder.
        if (!isAd(position))
            adapter.onBindViewHolder((FrameAdapter.FrameViewHolder) holder, position - position / (adInterval + 1));
    }

    @Override
    public int getItemCount() {
        // One ad for each full run of adInterval frames. With an interval of 6, 12 frames give 12
        // + 2 = 14 cells, and the last of them, position 13, is an ad. 11 frames give 11 + 1 = 12
        // cells.
        return adapter.getItemCount() + adapter.getItemCount() / adInterval;
    }
}
