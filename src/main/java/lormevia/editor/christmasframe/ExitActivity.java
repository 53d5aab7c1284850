package lormevia.editor.christmasframe;

import androidx.appcompat.app.AppCompatActivity;

public class ExitActivity extends AppCompatActivity {
}
