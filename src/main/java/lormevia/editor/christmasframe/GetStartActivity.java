/*
 * Start screen: it shows a native ad in its container and, when the get-start image is tapped,
 * builds an intent for MainActivity and passes it to AdRouter.
 */
package lormevia.editor.christmasframe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import lormevia.editor.christmasframe.Admob.AdManager2;
import lormevia.editor.christmasframe.Admob.AdRouter;

public class GetStartActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_start);

        final ViewGroup nativeAdContainer = (ViewGroup) findViewById(R.id.native_container);
        AdManager2 ad = new AdManager2(this);
        ad.showNative(nativeAdContainer);


        findViewById(R.id.imgGetStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(GetStartActivity.this, MainActivity.class);
                // Navigation goes through AdRouter instead of startActivity, and this screen does
                // not call finish itself.
                new AdRouter().showInterstitialAd(GetStartActivity.this, i, false);
            }
        });

    }




}
