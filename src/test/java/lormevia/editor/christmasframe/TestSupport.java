/*
 * Gives the tests a full ad configuration and a way to wait on main-looper work. config writes the
 * three values a test varies into AdPrefs, plus fixed interval, reward, click, account, Qureka and
 * unit-id settings. runUntil alternates looper time with short real sleeps until a condition turns
 * true.
 */
package lormevia.editor.christmasframe;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import lormevia.editor.christmasframe.Admob.AdPrefs;

/** Shared by the tests: the stored ad configuration, and waiting for work that ends on the main looper. */
final class TestSupport {
    private TestSupport() {
    }

    /** Stores a configuration as SplashActivity would; status "on" or "off", style "Normal" or "ALT", flag "admob" or "adx". */
    static AdPrefs config(Context context, String status, String style, String flag) {
        AdPrefs prefs = new AdPrefs(context);
        prefs.setAdStatus(status);
        prefs.setAdStyle(style);
        prefs.setAdFlag(flag);
        prefs.setAdTimeInterval("30");
        prefs.setRewardCounter("3");
        prefs.setClickFlag("off");
        prefs.setClickCount("1");
        prefs.setAccount("Lormevia");
        prefs.setQurekaFlag("qureka");
        prefs.setQurekaLink("https://quiz.example/play");
        // Builds ids per network, such as ca-app-pub-test/adx-native; only AdMob gets a splash id,
        // and no id is empty, so no ad load fails for lack of one.
        for (String id : new String[]{"admob", "adx"}) {
            boolean admob = id.equals("admob");
            String unit = "ca-app-pub-test/" + id;
            if (admob) {
                prefs.setSplashInterstitialId(unit + "-splash");
                prefs.setAdmobInterstitialId(unit + "-full");
                prefs.setAdmobNativeId(unit + "-native");
                prefs.setAdmobBannerId(unit + "-banner");
                prefs.setAdmobRewardedInterstitialId(unit + "-reward-full");
                prefs.setAdmobRewardedId(unit + "-reward");
            } else {
                prefs.setAdxInterstitialId(unit + "-full");
                prefs.setAdxNativeId(unit + "-native");
                prefs.setAdxBannerId(unit + "-banner");
                prefs.setAdxRewardedInterstitialId(unit + "-reward-full");
                prefs.setAdxRewardedId(unit + "-reward");
            }
        }
        return prefs;
    }

    /** Runs the main looper (posted and delayed work, up to ms ahead) until done() holds or 10 s pass. */
    static boolean runUntil(BooleanSupplier done, long ms) throws InterruptedException {
        // The limit is wall-clock time, while each pass moves the looper clock ms ahead, so far
        // more than 10 s of looper time can pass.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
            Thread.sleep(10);
        }
        // Checked again so that a deadline exit with the condition still unmet gives false.
        return done.getAsBoolean();
    }
}
