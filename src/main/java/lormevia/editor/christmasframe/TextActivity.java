/*
 * Mirrors typed text into a preview, lists FONT_COUNT font samples in a horizontal RecyclerView,
 * and on Done renders the preview into the static textLayer. The preview TextView is the single
 * source for that render: drawText reads its text, typeface, size and colour at the moment Done is
 * pressed, so whatever has been applied to it by then is what lands in the bitmap. Lock visibility
 * per cell comes from SelectFrameActivity.lockedPositions, computed once in onCreate and handed to
 * the adapter.
 */
package lormevia.editor.christmasframe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;


import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;

/**
 * Text screen: the typed text is previewed in the chosen font. A font cell whose frameContainer is
 * visible is locked and goes through FontClickListener's ad paths. Done draws the preview text into
 * textLayer and returns RESULT_OK to the editor.
 */
public class TextActivity extends AppCompatActivity {
    /** The fonts in assets/fonts, font_ori_0 to font_ori_33. */
    static final int FONT_COUNT = 34;
    static List<Integer> selectedFrameIds = new ArrayList<>();
    /** The confirmed text drawn in its font, read by ImageEditingActivity as a text layer. */
    public static Bitmap textLayer;
    TextView textView;
    pt interstitialAd;
    EditText editText;
    RecyclerView fontRecycler;
    FrameAdapter frameAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);

        textView = findViewById(R.id.tv_preview);
        editText = findViewById(R.id.et_text);
        // Only onTextChanged acts: each edit is copied to the preview, so the preview, not the
        // EditText, holds what drawText renders.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textView.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Locked cells are drawn as in the frame picker.
        List<Integer> lockedPositions = SelectFrameActivity.lockedPositions(this, FONT_COUNT);

        fontRecycler = findViewById(R.id.rv_fonts);
        // Horizontal and not reversed, so position 0 is the leftmost font.
        fontRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        frameAdapter = new FrameAdapter(this, lockedPositions);
        fontRecycler.setAdapter(frameAdapter);

        findViewById(R.id.iv_Done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // textLayer is set before setResult and finish, so it is already in place when the
                // caller handles RESULT_OK.
                textLayer = drawText();
                setResult(RESULT_OK);
                finish();
            }
        });

        //back
        findViewById(R.id.iv_Back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing without setResult leaves the default RESULT_CANCELED and leaves any
                // earlier textLayer untouched.
                finish();
            }
        });
    }

    /** The preview text in the preview's font, size and colour, on a transparent bitmap. */
    private Bitmap drawText() {
        String text = textView.getText().toString();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(textView.getTypeface());
        paint.setTextSize(textView.getTextSize());
        paint.setColor(textView.getCurrentTextColor());
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Rounded up so no glyph edge is cut; Math.max keeps it at least 1 because createBitmap
        // rejects a zero size, which empty text would give.
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        // top is negative (above the baseline) and bottom positive, so this is the full line
        // height; e.g. top -30 and bottom 8 give 38.
        int height = Math.max(1, metrics.bottom - metrics.top);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A baseline at -top puts the tallest ascent at y = 0; with top -30 the baseline sits at y
        // = 30, leaving 8 px below for descenders.
        new Canvas(bitmap).drawText(text, 0, -metrics.top, paint);
        return bitmap;
    }

    /** One cell per font, showing a sample in that font; a lock on the positions in lockedPositions. */
    static class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
        TextActivity activity;
        List<Integer> lockedPositions;

        FrameAdapter(TextActivity activity, List<Integer> lockedPositions) {
            this.activity = activity;
            this.lockedPositions = lockedPositions;
        }

        @Override
        public int getItemCount() {
            // Fixed count; locks only change visibility, never how many fonts are listed.
            return FONT_COUNT;
        }

        @Override
        public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false);
            return new FrameViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(FrameViewHolder holder, int position) {
            // The same .ttf list as FontClickListener; every other index is an .otf asset.
            if (position == 0 || position == 1 || position == 3 || position == 4 || position == 5 || position == 7 || position == 8 || position == 9 || position == 11 || position == 12 || position == 15 || position == 18 || position == 31 || position == 33) {
                // The extension is chosen by index: position 3 loads fonts/font_ori_3.ttf,
                // position 2 loads fonts/font_ori_2.otf.
                holder.sample.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/font_ori_" + position + ".ttf"));
            } else {
                holder.sample.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/font_ori_" + position + ".otf"));
            }
            // randomSubset gives null when the reward counter is above the font count: no locks then.
            if (lockedPositions != null && lockedPositions.contains(position))
                holder.frameContainer.setVisibility(View.VISIBLE);
            else
                holder.frameContainer.setVisibility(View.GONE);

            // A fresh listener on each bind, so a recycled holder never keeps the position of the
            // cell it showed before.
            holder.itemView.setOnClickListener(new FontClickListener(this, position, holder));
        }

        static class FrameViewHolder extends RecyclerView.ViewHolder {
            View frameContainer;
            TextView sample;

            FrameViewHolder(View v) {
                super(v);
                // The lock overlay; onBindViewHolder toggles it between VISIBLE and GONE.
                frameContainer = v.findViewById(R.id.iv_font_lock);
                sample = v.findViewById(R.id.tv_font_sample);
            }
        }
    }
}
