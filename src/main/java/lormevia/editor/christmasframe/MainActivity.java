/*
 * Home screen that sends the user to frame selection or saved creations, each through an
 * interstitial ad router, and to more-apps, rating and share helpers. onCreate builds an exit
 * dialog with its own native ad up front, wires the buttons, then asks for storage permission.
 * Back opens that dialog instead of closing the screen. There are two permission paths.
 * requestStoragePermissions uses the Permissions library. onRequestPermissionsResult acts only on
 * request code 121 and follows up with a dialog that either asks again or opens the app's settings
 * page.
 */
package lormevia.editor.christmasframe;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import lormevia.editor.christmasframe.Admob.AdPrefs;
import lormevia.editor.christmasframe.Admob.AdHelper;
import lormevia.editor.christmasframe.Admob.AdRouter;
import lormevia.editor.christmasframe.Admob.AdManager2;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Built once in onCreate and reused by each back press; onBackPressed relies on it being
     * non-null.
     */
    Dialog exitDialog;

    private void setupListeners() {
        AdManager2 adHelper = new AdManager2(this);
        // Requests a native ad into native_container, which onCreate also fills just before
        // calling this method.
        adHelper.showNative((ViewGroup) findViewById(R.id.native_container));

        ImageView imgStart = findViewById(R.id.imgStart);
        ImageView imgMyCreation = findViewById(R.id.imgMyCreation);
        ImageView imgMore = findViewById(R.id.imgMore);
        ImageView imgRate = findViewById(R.id.imgRate);
        ImageView imgShare = findViewById(R.id.imgShare);

        imgStart.setOnClickListener(this);
        imgMyCreation.setOnClickListener(this);
        imgMore.setOnClickListener(this);
        imgRate.setOnClickListener(this);
        imgShare.setOnClickListener(this);
    }

    /**
     * Used by both follow-ups in onRequestPermissionsResult: OK runs the given listener, Cancel
     * only closes the dialog.
     */
    private void showPermissionDialog(String message, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton("OK", onClickListener);
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }

    /**
     * Asks for read and write access to external storage. A denial asks again while the system
     * still may ask the user, so the request repeats until it is granted or refused for good.
     * Granting does nothing further here.
     */
    public void requestStoragePermissions() {
        Permissions.check(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, null, null, new PermissionHandler() {
            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                super.onDenied(context, deniedPermissions);
                if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    requestStoragePermissions();
                }
                Toast.makeText(context, "Please Allow Permission", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGranted() {
            }

        });

    }

    @Override
    public void onBackPressed() {
        // The listeners are set again on each back press, replacing the earlier ones, so each
        // button keeps one handler.
        exitDialog.findViewById(R.id.txt_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rate opens the app's store page by package name and closes the dialog; this
                // activity stays open.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                exitDialog.dismiss();
            }
        });
        exitDialog.findViewById(R.id.txt_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Later starts ExitActivity and closes the dialog; this activity is not finished
                // here.
                startActivity(new Intent(MainActivity.this, ExitActivity.class));
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Buttons that open screens go through AdRouter with the target intent; the rest call
        // AdHelper directly. An id not listed does nothing.
        switch (v.getId()) {
            case R.id.imgMore:
                AdHelper.showMoreApps(MainActivity.this);
                break;
            case R.id.imgMyCreation:
                new AdRouter().showInterstitialAd(MainActivity.this, new Intent(MainActivity.this, MyCreation.class), false);
                break;
            case R.id.imgRate:
                AdHelper.rateApp(MainActivity.this);
                break;
            case R.id.imgShare:
                AdHelper.shareApp(MainActivity.this, "");
                break;
            case R.id.imgStart:
                new AdRouter().showInterstitialAd(MainActivity.this, new Intent(MainActivity.this, SelectFrameActivity.class), false);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets window flags, given as a raw integer for both value and mask, before super.onCreate
        // and before the layout is attached.
        getWindow().setFlags(1024, 1024);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The AdPrefs instance is created and dropped; only its constructor has an effect here.
        new AdPrefs(this);
        AdManager2 adHelper = new AdManager2(this);
        adHelper.showNative((ViewGroup) findViewById(R.id.native_container));

        exitDialog = new Dialog(this, R.style.transparent_dialog);
        exitDialog.setContentView(R.layout.layout_exit_dialog);
        exitDialog.setCancelable(true);
        exitDialog.setCanceledOnTouchOutside(true);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The exit dialog's own native container is filled now, so that ad is requested before
        // back is first pressed.
        new AdManager2(this).showNative((ViewGroup) exitDialog.findViewById(R.id.native_container));
        setupListeners();
        // Permission is asked for last, once the screen and the exit dialog are ready.
        requestStoragePermissions();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 121 is handled, the code this class's own follow-up request uses.
        if (requestCode != 121) {
            return;
        }
        // Acts only when the first result is not 0 (granted) on API 23 or later. grantResults[0]
        // alone decides, so if the first permission was granted nothing happens here even when
        // others were denied.
        if (grantResults.length > 0 && grantResults[0] != 0 && Build.VERSION.SDK_INT >= 23) {
            // If a rationale can still be shown, the user can be asked again in-app; otherwise the
            // system will not prompt again, and the dialog points to the settings page instead.
            if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                showPermissionDialog("You need to allow access to all the permissions", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MainActivity.this.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 121);
                    }
                });
                return;
            }
            showPermissionDialog("You need to allow access Storage permission from Permission Option.",  new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + getPackageName()));
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setFlags(268435456);
                    // Opens the app details settings screen, with launch flags as a raw integer
                    // and request code 121.
                    startActivityForResult(intent, 121);
                }
            });
        }
    }
}
