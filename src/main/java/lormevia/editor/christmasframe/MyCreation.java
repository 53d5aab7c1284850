/*
 * Lists the images saved in the app's folder under DCIM in a grid and, on a tap, opens a
 * full-screen viewer after an interstitial ad. onCreate shows a banner and a promo GIF chosen by a
 * stored flag, creates the folder if needed, and reads its file paths once into filePaths for
 * SavedImageAdapter. onResume then shows either the grid or the no-image text, based on that same
 * array, which is not read again on resume.
 */
package lormevia.editor.christmasframe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import lormevia.editor.christmasframe.Admob.AdPrefs;
import lormevia.editor.christmasframe.Admob.AdHelper;
import lormevia.editor.christmasframe.Admob.AdRouter;
import lormevia.editor.christmasframe.Admob.AdManager2;

import com.bumptech.glide.Glide;

import java.io.File;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.SavedImageAdapter;

public class MyCreation extends Activity implements AdapterView.OnItemClickListener {
    File folder;
    GridView gridView;
    TextView noImageText;
    /**
     * Starts empty, so the adapter and onResume get a zero-length array when storage is missing or
     * the folder cannot be listed.
     */
    private String[] filePaths = new String[0];
    private AdPrefs prefs;

    /**
     * The grid does not use this; it gets its own anonymous listener in onCreate.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }

    /**
     * Sets the same back listener that onCreate already set on iv_Back; this later call replaces
     * it.
     */
    public void setupBackButton() {
        ((ImageView) findViewById(R.id.iv_Back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_creation);
        prefs = new AdPrefs(this);
        new AdManager2(this).showBanner((FrameLayout) findViewById(R.id.adaptive_banner));
        RelativeLayout qurekaLayout = (RelativeLayout) findViewById(R.id.relative2);
        ImageView qurekaGif = (ImageView) findViewById(R.id.qureka_gif2);
        // The flag is compared, ignoring case, against two values, and each picks a different GIF;
        // any other value hides the promo layout. getQurekaFlag must not return null here.
        if (prefs.getQurekaFlag().equalsIgnoreCase("qureka")) {
            qurekaLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.qureka_gif).into(qurekaGif);
        } else if (prefs.getQurekaFlag().equalsIgnoreCase("predchamp")) {
            qurekaLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.predchamp_gif).into(qurekaGif);
        } else {
            qurekaLayout.setVisibility(View.GONE);
        }
        // The click listener is set even when the layout is hidden; AdHelper.openAdLink decides
        // what opens.
        qurekaGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.openAdLink(MyCreation.this);
            }
        });
        noImageText = (TextView) findViewById(R.id.noimage);
        findViewById(R.id.iv_Back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without mounted storage, folder stays null, so the listing below is skipped and
        // filePaths stays empty.
        if (!Environment.getExternalStorageState().equals("mounted")) {
            Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
        } else {
            folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "/" + AppInfo.APP_NAME);
            // The result of mkdirs is ignored; the isDirectory check below decides whether the
            // folder is listed.
            folder.mkdirs();
        }
        if (folder != null && folder.isDirectory()) {
            File[] listFiles = folder.listFiles();
            // listFiles returns null on an I/O error, in which case filePaths keeps its empty
            // array.
            if (listFiles != null) {
                filePaths = new String[listFiles.length];
                for (int i = 0; i < listFiles.length; i++) {
                    filePaths[i] = listFiles[i].getAbsolutePath();
                }
            }
        }
        gridView = (GridView) findViewById(R.id.gridSavedGallary);
        gridView.setAdapter(new SavedImageAdapter(this, filePaths));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), FullScreenViewActivity.class);
                // Passes the whole path array and the tapped index so the viewer can page through
                // all images; the index matches because the adapter was given this same array.
                intent.putExtra("filepath", filePaths);
                intent.putExtra("position", position);
                new AdRouter().showInterstitialAd(MyCreation.this, intent, false);
            }
        });
        setupBackButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the array read in onCreate, so images saved after this screen opened appear only
        // when the activity is created again.
        if (filePaths.length == 0) {
            noImageText.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            return;
        }
        noImageText.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
    }
}
