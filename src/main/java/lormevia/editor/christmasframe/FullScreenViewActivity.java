/*
 * Shows one saved image full screen, chosen by the position and filepath extras, with share,
 * delete, home and back actions. onCreate also loads a banner, shows a rating dialog until the
 * user picks rate-now, and shows an animated promo image when a stored flag asks for one. The
 * share and home buttons go through onClick, which builds the share intent before it checks which
 * view was tapped; back reopens MyCreation after the usual back handling.
 */
package lormevia.editor.christmasframe;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import lormevia.editor.christmasframe.Admob.AdHelper;
import lormevia.editor.christmasframe.Admob.AdManager2;
import lormevia.editor.christmasframe.Admob.AdPrefs;
import lormevia.editor.christmasframe.Admob.AdRouter;

import com.bumptech.glide.Glide;

import java.io.File;

public class FullScreenViewActivity extends Activity implements
        View.OnClickListener {
    /**
     * Static, filled from the filepath extra in onCreate; currentPosition picks the entry shown,
     * and share and delete use the same index.
     */
    public static String[] filePaths;
    public static Bitmap currentBitmap;
    private int currentPosition;
    private ImageView deleteButton;

    public  void setupBackButton()
    {
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FullScreenViewActivity.this.onBackPressed();
            }
        });
    }

    public void onBackPressed()
    {
        // The base behaviour finishes this screen first, and MyCreation is then started as a new
        // activity rather than returned to.
        super.onBackPressed();
        Intent i = new Intent(this, MyCreation.class);
        startActivity(i);
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent("android.intent.action.SEND");
        share.setType("image/*");
        // Resolved before the switch, so it also runs for the home button; FileProvider needs a
        // provider registered under the package name plus .provider that covers this file, or it
        // throws.
        Uri uri = FileProvider.getUriForFile(FullScreenViewActivity.this, FullScreenViewActivity.this.getPackageName() + ".provider", new File(filePaths[currentPosition]));
        share.putExtra("android.intent.extra.STREAM", uri);
        switch (v.getId()) {

            case R.id.share:
                startActivity(Intent.createChooser(share, "Share Image using"));
                break;
            case R.id.home:
                Intent i = new Intent(FullScreenViewActivity.this, MainActivity.class);
                // New task plus clear task drops every activity behind it, so MainActivity becomes
                // the only screen; the intent is then handed to AdRouter to start.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.putExtra("ToHome", true);
                new AdRouter().showInterstitialAd(this, i, false);
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_view);


        AdPrefs adPrefs = new AdPrefs(this);
        AdManager2 ad = new AdManager2(FullScreenViewActivity.this);
        FrameLayout adContainer = findViewById(R.id.adaptive_banner);
        ad.showBanner(adContainer);
        AdPrefs adPrefs1 = new AdPrefs(this);

        // The rating dialog appears on every visit until the rate-now button stores the flag; the
        // later button only dismisses it.
        if (!adPrefs1.isFirst()){
            final Dialog dialog = new Dialog(this, R.style.transparent_dialog);
            dialog.setContentView(R.layout.layout_rating_dialog);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            dialog.findViewById(R.id.img_later).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.findViewById(R.id.img_now).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adPrefs1.setIsFirst(true);

                    dialog.dismiss();

                    AdHelper.rateApp(FullScreenViewActivity.this);

                }
            });
            dialog.show();
        }
        final RelativeLayout adlay = findViewById(R.id.relative2);
        ImageView imageView = findViewById(R.id.qureka_gif2);

        // The flag is matched ignoring case, and any other value hides the promo block, though the
        // image still gets its click listener below.
        if (adPrefs.getQurekaFlag().equalsIgnoreCase("qureka")) {
            adlay.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.qureka_gif).into(imageView);
        } else if (adPrefs.getQurekaFlag().equalsIgnoreCase("predchamp")) {
            adlay.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.predchamp_gif).into(imageView);
        } else {
            adlay.setVisibility(View.GONE);


        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHelper.openAdLink(FullScreenViewActivity.this);

            }
        });


        setupBackButton();
        ImageView imageView1 = findViewById(R.id.iv_image);
        findViewById(R.id.home).setOnClickListener(this);
        this.deleteButton = findViewById(R.id.btnDelete);
            this.deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FullScreenViewActivity.this);
                    builder.setMessage("Delete this Photo?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // On confirm the file is removed if it exists, then MainActivity opens
                            // and this screen closes, so the deleted image does not stay on show.
                            File fdelete = new File(filePaths[currentPosition]);
                                                        if (fdelete.exists()) {
                                                            fdelete.delete();
                                                        }
                            startActivity(new Intent(FullScreenViewActivity.this, MainActivity.class));
                            finish();
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });
        findViewById(R.id.share).setOnClickListener(this);
        Intent i = getIntent();
        // A missing position extra reads as 0; decodeFile returns null for a file it cannot
        // decode, which leaves the image view empty.
        currentPosition = i.getExtras().getInt("position");
        filePaths = i.getStringArrayExtra("filepath");
        currentBitmap = BitmapFactory.decodeFile(filePaths[currentPosition]);
        imageView1.setImageBitmap(currentBitmap);

    }
}
