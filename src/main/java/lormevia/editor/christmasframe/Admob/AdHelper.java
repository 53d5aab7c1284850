/*
 * Holds ad state as public static fields shared by every screen. A change one screen makes to a
 * counter or flag is seen by the next screen in the same process, and the fields go back to their
 * starting values only when the process restarts. It also builds the view intents for the promo
 * link, the store page, the share sheet and the developer page.
 */
package lormevia.editor.christmasframe.Admob;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import lormevia.editor.christmasframe.R;

/**
 * Shared ad state and the store, share and promo links. The ALT rotations start at 1 (adCounter,
 * also AdManager's click gate, among them); interstitialCounter counts from 0; canShowAd and
 * intervalAllowed start open.
 */
public class AdHelper {
    public static int adCounter = 1;
    public static int altCounter = 1;
    public static int rotationCounter = 1;
    public static int routerCounter = 1;
    public static int bannerRotationCounter = 1;
    public static int nativeRotationCounter = 1;
    public static int nextAdCounter = 1;
    public static int interstitialCounter = 0;
    public static boolean canShowAd = true;
    public static boolean intervalAllowed = true;

    // In-house promo banners and native ads; one index reads the same entry of every array.
    public static int[] quirekaBanners = {R.drawable.qureka_lay1, R.drawable.qureka_lay2, R.drawable.qureka_lay3, R.drawable.qureka_lay4, R.drawable.qureka_lay5};
    public static int[] predchampBanners = {R.drawable.pred_lay1, R.drawable.pred_lay2, R.drawable.pred_lay3, R.drawable.pred_lay4, R.drawable.pred_lay5};
    /**
     * The same array objects as the banner arrays, not copies: a write through either name changes
     * both.
     */
    public static int[] quirekaNativeBanners = quirekaBanners;
    public static int[] predchampNativeBanners = predchampBanners;
    /**
     * Five copies of one drawable, so every index from 0 to 4 that reads a banner also reads a
     * logo.
     */
    public static int[] quirekaLogos = {R.drawable.qureka_gif, R.drawable.qureka_gif, R.drawable.qureka_gif, R.drawable.qureka_gif, R.drawable.qureka_gif};
    public static int[] predchampLogos = {R.drawable.predchamp_gif, R.drawable.predchamp_gif, R.drawable.predchamp_gif, R.drawable.predchamp_gif, R.drawable.predchamp_gif};
    public static String[] quirekaAppNames = {"Quiz Time", "Quiz Play", "Quiz Win", "Quiz Zone", "Quiz Live"};
    public static String[] quirekaDescriptions = {"Play a quiz now", "Answer and win", "A new quiz every day", "Test what you know", "Join the live quiz"};
    public static String[] predchampAppNames = {"Predict Time", "Predict Play", "Predict Win", "Predict Zone", "Predict Live"};
    public static String[] predchampDescriptions = {"Predict the match", "Guess and win", "A new match every day", "Call the score", "Join the live game"};

    public static void openAdLink(Context context) {
        // The link is read from AdPrefs on each call, so a changed stored link is used on the next
        // tap.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new AdPrefs(context).getQurekaLink())));
    }

    /** Tells the user that an ad is loading; blocks nothing. */
    public static void prepareAds(Activity activity) {
        Toast.makeText(activity, "Loading ad…", Toast.LENGTH_SHORT).show();
    }

    public static void rateApp(Activity activity) {
        // The store address is built from the package name at run time, so it follows whatever
        // application id the app is built with.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }

    public static void shareApp(Activity activity, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // No separator is added, so message should end with a space or a line break before the
        // link.
        intent.putExtra(Intent.EXTRA_TEXT, message + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // createChooser asks the user for a target every time instead of using a default app.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void showMoreApps(Activity activity) {
        // The developer page uses the account name stored in AdPrefs.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + new AdPrefs(activity).getAccount())));
    }
}
