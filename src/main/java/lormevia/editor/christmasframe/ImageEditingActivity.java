/*
 * Runs the editing screen. onCreate wires the banner, the frame and background strips, and the
 * tool buttons. Each tool opens another screen, and its result comes back through static fields
 * read in onResume and onActivityResult, not through intent extras. Locked backgrounds pass
 * through the ad flow in onBackgroundClick before applyBackground changes the picture. Saving
 * renders the on-screen stack to a PNG file and hands its path to the result screen.
 */
package lormevia.editor.christmasframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.BackgroundAdapter;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;
import lormevia.editor.christmasframe.Admob.AdHelper;
import lormevia.editor.christmasframe.Admob.AdManager2;
import lormevia.editor.christmasframe.Admob.AdPrefs;
import lormevia.editor.christmasframe.myTouch.ImageTouchListener;

/**
 * The editor. The picture is a stack in pictureLayout: background, photo, text layers, and the
 * frame on top. The photo lives in ImageLoaderSetup.sharedBitmap, which Erase and Crop replace, so
 * onResume shows it again.
 */
public class ImageEditingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request codes that onActivityResult tells apart; they differ, so a text result is never read
     * as a photo pick.
     */
    private static final int PICK_IMAGE = 1;
    private static final int ADD_TEXT = 2;

    /**
     * Static so other screens can reach the frame view; each onCreate replaces it.
     */
    public static ImageView frameImageView;
    /** The frame strip; a position in it is the index here (see selectedFramePosition). */
    public static int[] frameResIds = {R.drawable.frame0, R.drawable.frame1, R.drawable.frame2, R.drawable.frame3,
            R.drawable.frame4, R.drawable.frame5, R.drawable.frame6, R.drawable.frame7, R.drawable.frame8,
            R.drawable.frame9, R.drawable.frame10, R.drawable.frame11, R.drawable.frame12, R.drawable.frame13,
            R.drawable.frame14};
    /** The position of the selected frame in the frame strip. */
    public static int selectedFramePosition;
    /**
     * Drawable id of the current background, 0 for none.
     */
    int selectedBackgroundRes;
    /**
     * Index 0 is no background. Six entries: randomSubset moves a pick of 3 to 5, so a list of
     * four or five would throw.
     */
    List<Integer> backgroundIds = Arrays.asList(0, R.drawable.background1, R.drawable.background2,
            R.drawable.background3, R.drawable.background4, R.drawable.background5);
    ImageView backFrameImageView;
    /** Filled by the background taps' loads and the Primary…Quaternary listeners' reloads. */
    pt interstitialAd;
    /**
     * Indexes into backgroundIds, drawn from the same lock rule as the frame picker.
     */
    List<Integer> lockedBackgrounds;
    FrameLayout pictureLayout;
    ImageView photoImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editing);

        FrameLayout adContainer = findViewById(R.id.adaptive_banner);
        new AdManager2(this).showBanner(adContainer);

        // A new editor starts without a photo; a recreated one keeps it.
        if (savedInstanceState == null)
            ImageLoaderSetup.sharedBitmap = null;
        pictureLayout = findViewById(R.id.picture_layout);
        backFrameImageView = findViewById(R.id.iv_BackFrame);
        photoImageView = findViewById(R.id.iv_Photo);
        photoImageView.setOnTouchListener(new ImageTouchListener());
        frameImageView = findViewById(R.id.iv_Frame);
        frameImageView.setImageResource(SelectFrameActivity.selectedFrameId);
        // Stays -1 if the picked frame is not in frameResIds. With duplicate ids the last match
        // wins, because the loop does not stop early.
        selectedFramePosition = -1;
        for (int i = 0; i < frameResIds.length; i++) {
            if (frameResIds[i] == SelectFrameActivity.selectedFrameId)
                selectedFramePosition = i;
        }

        // Locked positions are drawn as the frame picker draws them.
        RecyclerView frameRecycler = findViewById(R.id.rv_Frames);
        frameRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        frameRecycler.setAdapter(new BackgroundAdapter(this, frameResIds, SelectFrameActivity.lockedPositions(this, frameResIds.length)));

        // Computed once, so the locks stay the same for the life of this screen.
        lockedBackgrounds = SelectFrameActivity.lockedPositions(this, backgroundIds.size());
        RecyclerView backgroundRecycler = findViewById(R.id.rv_Backgrounds);
        backgroundRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        backgroundRecycler.setAdapter(new BackgroundListAdapter());

        findViewById(R.id.iv_PickPhoto).setOnClickListener(this);
        findViewById(R.id.iv_Erase).setOnClickListener(this);
        findViewById(R.id.iv_Crop).setOnClickListener(this);
        findViewById(R.id.iv_Text).setOnClickListener(this);
        findViewById(R.id.iv_save).setOnClickListener(this);
        findViewById(R.id.iv_Back).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Erase's Save and the crop put their result here; Erase's Back leaves the photo as it was.
        photoImageView.setImageBitmap(ImageLoaderSetup.sharedBitmap);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_PickPhoto) {
            // ACTION_PICK with an image type lets the user choose a picture; the answer arrives in
            // onActivityResult under PICK_IMAGE.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE);
        } else if (id == R.id.iv_Erase || id == R.id.iv_Crop) {
            // Erase and crop both need a photo, so they share this null check.
            if (ImageLoaderSetup.sharedBitmap == null) {
                Toast.makeText(this, "Choose a photo first", Toast.LENGTH_SHORT).show();
            } else if (id == R.id.iv_Erase) {
                startActivity(new Intent(this, EraseData_Activity.class));
            } else {
                // Set before the start, because CropImageActivity reads it in onCreate.
                CropImageActivity.cropSource = ImageLoaderSetup.sharedBitmap;
                startActivity(new Intent(this, CropImageActivity.class));
            }
        } else if (id == R.id.iv_Text) {
            startActivityForResult(new Intent(this, TextActivity.class), ADD_TEXT);
        } else if (id == R.id.iv_save) {
            savePicture();
        } else if (id == R.id.iv_Back) {
            // Back closes only this screen; the shared photo stays in ImageLoaderSetup until the
            // next fresh editor clears it.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or text screen changes nothing.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == PICK_IMAGE && data != null && data.getData() != null) {
            // try-with-resources closes the stream. An unreadable uri throws
            // FileNotFoundException, which is an IOException, and ends in the toast.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // decodeStream returns null for data it cannot decode, which leaves no photo, so
                // Erase and Crop will then ask for one.
                ImageLoaderSetup.sharedBitmap = BitmapFactory.decodeStream(in);
                photoImageView.setImageBitmap(ImageLoaderSetup.sharedBitmap);
            } catch (IOException e) {
                Log.e("TAG", "photo", e);
                Toast.makeText(this, "Could not open the photo", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == ADD_TEXT && TextActivity.textLayer != null) {
            ImageView textImageView = new ImageView(this);
            // Each text result becomes its own ImageView layer with its own touch listener.
            textImageView.setImageBitmap(TextActivity.textLayer);
            textImageView.setOnTouchListener(new ImageTouchListener());
            // Below the frame, above the photo and the earlier text layers.
            pictureLayout.addView(textImageView, pictureLayout.indexOfChild(frameImageView),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // Cleared so that a later result without a new layer does not add the same layer
            // twice.
            TextActivity.textLayer = null;
        }
    }

    /** Draws the picture as it is on screen into a PNG in DCIM/APP_NAME and opens the result screen on it. */
    private void savePicture() {
        Bitmap picture = Bitmap.createBitmap(pictureLayout.getWidth(), pictureLayout.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the layout itself captures every layer in its current place and order, just as
        // it is shown.
        pictureLayout.draw(new Canvas(picture));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), AppInfo.APP_NAME);
        // If the folder cannot be made, opening the file below fails and the user sees the toast.
        folder.mkdirs();
        // Milliseconds in the name keep each save in a separate file.
        File file = new File(folder, "Frame_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("TAG", "save", e);
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, ImageSaveFinalActivity.class);
        // The result screen gets the absolute path under the key imageresult, and only after a
        // full write.
        intent.putExtra("imageresult", file.getAbsolutePath());
        startActivity(intent);
    }

    /** As the Primary…Quaternary listeners do once their ad is over. */
    void applyBackground(int index) {
        // Index 0 maps to resource 0, which leaves the background view without an image.
        selectedBackgroundRes = backgroundIds.get(index);
        backFrameImageView.setImageResource(selectedBackgroundRes);
    }

    /**
     * A locked background goes through the same ad flow as a locked frame in ItemClickListener: a
     * stored ad is shown and its listener applies the background; with none stored the tap only
     * loads one for the next tap.
     */
    void onBackgroundClick(int index) {
        if (lockedBackgrounds.contains(index)) {
            AdPrefs adPrefs = new AdPrefs(this);
            // With ads off, the Normal styles fall through to the last else and apply the
            // background at once, while the ALT style still advances its counter.
            boolean adsOn = adPrefs.getAdStatus().equalsIgnoreCase("on");
            if (adPrefs.getAdStyle().equalsIgnoreCase("Normal") && adPrefs.getAdFlag().equalsIgnoreCase("admob") && adsOn) {
                // The two Normal branches differ only in the listener class and in which id a load
                // tries first. The background is not applied directly on these paths.
                if (interstitialAd != null) {
                    interstitialAd.c(this, null);
                    interstitialAd.b(new PrimaryAdListener(this, index, adPrefs));
                } else {
                    // With nothing stored, this tap only starts a load; a later tap uses what it
                    // stored.
                    loadAd(adPrefs.getAdmobRewardedInterstitialId(), adPrefs.getAdxRewardedInterstitialId());
                }
            } else if (adPrefs.getAdStyle().equalsIgnoreCase("Normal") && adPrefs.getAdFlag().equalsIgnoreCase("adx") && adsOn) {
                if (interstitialAd != null) {
                    interstitialAd.c(this, null);
                    interstitialAd.b(new SecondaryAdListener(this, index, adPrefs));
                } else {
                    loadAd(adPrefs.getAdxRewardedInterstitialId(), adPrefs.getAdmobRewardedInterstitialId());
                }
            } else if (adPrefs.getAdStyle().equalsIgnoreCase("ALT")) {
                // The same turn counter as the frame strip: 2 is the AdMob turn, then back to 1.
                if (AdHelper.altCounter == 2) {
                    AdHelper.altCounter = 1;
                    if (!adsOn) {
                        applyBackground(index);
                    } else if (interstitialAd != null) {
                        interstitialAd.c(this, null);
                        interstitialAd.b(new TertiaryAdListener(this, index, adPrefs));
                    } else {
                        loadAd(adPrefs.getAdmobRewardedInterstitialId(), adPrefs.getAdxRewardedInterstitialId());
                    }
                } else {
                    // From 1 the counter goes to 2, so locked taps alternate: the first takes this
                    // branch, which tries the other id first, and the next takes the branch above.
                    ++AdHelper.altCounter;
                    if (!adsOn) {
                        applyBackground(index);
                    } else if (interstitialAd != null) {
                        interstitialAd.c(this, null);
                        interstitialAd.b(new QuaternaryAdListener(this, index, adPrefs));
                    } else {
                        loadAd(adPrefs.getAdxRewardedInterstitialId(), adPrefs.getAdmobRewardedInterstitialId());
                    }
                }
            } else {
                // Any other style shows no ad and applies the background at once.
                applyBackground(index);
            }
        } else {
            applyBackground(index);
        }
    }

    /** Loads into interstitialAd; if that fails, tries fallbackId once. */
    private void loadAd(String adUnitId, String fallbackId) {
        // Only this first try shows the toast; the fallback load in AdSlotCallback does not.
        AdHelper.prepareAds(this);
        pt.a(this, adUnitId, new AdRequest.Builder().build(), new AdSlotCallback(fallbackId));
    }

    class AdSlotCallback extends qt {
        final String fallbackId;

        AdSlotCallback(String fallbackId) {
            this.fallbackId = fallbackId;
        }

        @Override
        public void b(pt ad) {
            // Stored for the next locked tap; a load that finishes later overwrites it.
            interstitialAd = ad;
            Log.e("TAG", "onAdLoaded");
        }

        @Override
        public void a(LoadAdError loadAdError) {
            Log.e("TAG", "onAdFailedToLoad");
            // The fallback's callback has no fallback of its own, so one tap leads to at most two
            // load attempts.
            if (fallbackId != null)
                pt.a(ImageEditingActivity.this, fallbackId, new AdRequest.Builder().build(), new AdSlotCallback(null));
        }
    }

    /** The background strip; it reuses the frame strip's item layout. */
    class BackgroundListAdapter extends RecyclerView.Adapter<BackgroundListAdapter.BackgroundHolder> {

        @Override
        public BackgroundHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BackgroundHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background, parent, false));
        }

        @Override
        public void onBindViewHolder(BackgroundHolder holder, int position) {
            // Position 0 holds resource 0, so it shows background_none as its preview.
            holder.image.setImageResource(position == 0 ? R.drawable.background_none : backgroundIds.get(position));
            holder.lockMark.setVisibility(lockedBackgrounds.contains(position) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is the background index, because this
                    // strip has no ad cells between items.
                    onBackgroundClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return backgroundIds.size();
        }

        class BackgroundHolder extends RecyclerView.ViewHolder {
            ImageView image;
            View lockMark;

            BackgroundHolder(View v) {
                super(v);
                image = v.findViewById(R.id.ivItemFrame);
                lockMark = v.findViewById(R.id.frame);
            }
        }
    }
}
