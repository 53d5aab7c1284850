/*
 * Shows a finished image, read from the file path in the "imageresult" extra, and offers to share
 * it, set it as wallpaper, open more apps or go back home. onCreate shows a banner and, while the
 * prefs flag isFirst is false, a rating dialog, then calls initViews to wire the buttons. The
 * share, more and wallpaper buttons all go to the one onClick. That method builds a share intent
 * from the static savedImagePath before it switches on the view id, so initViews must set that
 * path first. Back and the home button both lead to MainActivity.
 */
package lormevia.editor.christmasframe;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import lormevia.editor.christmasframe.Admob.AdPrefs;
import lormevia.editor.christmasframe.Admob.AdHelper;
import lormevia.editor.christmasframe.Admob.AdRouter;
import lormevia.editor.christmasframe.Admob.AdManager2;

import java.io.File;
import java.io.IOException;

public class ImageSaveFinalActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance and keeps the last path loaded; onClick reads it
     * here rather than from the intent.
     */
    public static String savedImagePath;
    ImageView imageView;

    private void initViews() {
        imageView = findViewById(R.id.iv_Show_Image);

        savedImagePath = getIntent().getStringExtra("imageresult");
        // createFromPath decodes the file into a drawable; the wallpaper case later casts it to
        // BitmapDrawable to get its bitmap.
        Drawable drawable = Drawable.createFromPath(savedImagePath);
        imageView.setImageDrawable(drawable);
        ImageView shareButton = findViewById(R.id.share);
        shareButton.setOnClickListener(this);
        ((ImageView) findViewById(R.id.more)).setOnClickListener(this);
        ImageView wallPaper = findViewById(R.id.wallpaper);
        findViewById(R.id.imgHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the ad router, which is given the home intent to start; the false
                // argument is passed through as is.
                new AdRouter().showInterstitialAd(ImageSaveFinalActivity.this, new Intent(ImageSaveFinalActivity.this, MainActivity.class), false);
            }
        });
        findViewById(R.id.iv_Back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        wallPaper.setOnClickListener(this);


    }

    /**
     * Does not call super, so back never just closes this screen; it starts MainActivity with
     * launch flags given as a raw integer and a ToHome extra.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(268468224);
        intent.putExtra("ToHome", true);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        // The share intent is built for every click before the switch, so the FileProvider lookup
        // of savedImagePath runs for the more and wallpaper buttons too. The authority is the
        // package name followed by ".provider".
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(savedImagePath)));
        switch (v.getId()) {
            case R.id.more:
                AdHelper.showMoreApps(ImageSaveFinalActivity.this);
                break;

            case R.id.share:
                startActivity(Intent.createChooser(intent, "Share Image using"));
                break;

            case R.id.wallpaper:
                // Takes the bitmap from the drawable shown in imageView, which initViews loaded
                // from savedImagePath.
                Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                WallpaperManager instance = WallpaperManager.getInstance(this);
                try {
                    // setBitmap replaces the wallpaper; if it throws, the old one stays.
                    instance.setBitmap(bitmap);
                    Toast.makeText(this, "Image set As Wallpaper ", Toast.LENGTH_LONG).show();

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Empty Image  ", Toast.LENGTH_LONG).show();
                }
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        new AdManager2(this).showBanner((FrameLayout) findViewById(R.id.adaptive_banner));
        final AdPrefs adPrefs = new AdPrefs(this);
        // The dialog appears on each creation until the user taps the rate-now button, which sets
        // isFirst to true; the later button only dismisses, so the dialog returns next time.
        if (!adPrefs.isFirst()) {
            final Dialog ratingDialog = new Dialog(this, R.style.transparent_dialog);
            ratingDialog.setContentView(R.layout.layout_rating_dialog);
            ratingDialog.setCancelable(true);
            ratingDialog.setCanceledOnTouchOutside(true);
            ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ratingDialog.findViewById(R.id.img_later).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ratingDialog.dismiss();
                }
            });
            ratingDialog.findViewById(R.id.img_now).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adPrefs.setIsFirst(true);
                    ratingDialog.dismiss();
                    AdHelper.rateApp(ImageSaveFinalActivity.this);
                }
            });
            ratingDialog.show();
        }
        // Runs after the dialog is shown, so the views are wired underneath it.
        initViews();

    }
}
