/*
 * Opened to close the app; nothing is shown, because onCreate finishes it at once together with
 * the screens beneath it.
 */
package lormevia.editor.christmasframe;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Ends the app: closes this screen and every screen of the app below it. */
public class ExitActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
