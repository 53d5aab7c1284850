/*
 * Fills an ad container with a grey "Ad" label of fixed height: 50 dp for the adaptive slot and
 * 120 dp for the native slot.
 */
package lormevia.editor.christmasframe.Admob;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/** Puts the plain placeholder ad view into a container until, or instead of, a real ad. */
public class AdViewInflater {
    final Context context;

    public AdViewInflater(Context context) {
        this.context = context;
    }

    public void showAdaptiveAd(ViewGroup container) {
        show(container, 50);
    }

    public void showNativeAd(ViewGroup container) {
        show(container, 120);
    }

    private void show(ViewGroup container, int heightDp) {
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.LTGRAY);
        // Converts dp to pixels: 120 dp at density 2.0 is 240 pixels.
        placeholder.setHeight((int) (heightDp * context.getResources().getDisplayMetrics().density));
        // Clears the container first, so repeated calls replace the label instead of stacking
        // labels.
        container.removeAllViews();
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
