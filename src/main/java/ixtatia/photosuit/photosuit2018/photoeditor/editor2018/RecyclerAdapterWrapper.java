package ixtatia.photosuit.photosuit2018.photoeditor.editor2018;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class Builder {
        public static Builder create(String name, FrameAdapter adapter) {
            return new Builder();
        }

        public Builder setAdInterval(int interval) {
            return this;
        }

        public RecyclerAdapterWrapper build() {
            return new RecyclerAdapterWrapper();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
