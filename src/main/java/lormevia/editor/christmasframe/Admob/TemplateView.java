/*
 * A TextView on a light background that shows a native ad's headline as centered black text.
 */
package lormevia.editor.christmasframe.Admob;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/** The native ad view of am_activity_native_ads_temp: shows the ad's headline. */
public class TemplateView extends TextView {
    StyleConfig styles;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.parseColor("#FFF3E0"));
    }

    public void setStyles(StyleConfig styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        // setText replaces any earlier headline, so one view can be given the next ad.
        setText(nativeAd.getHeadline());
    }
}
