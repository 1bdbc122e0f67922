package j;

import androidx.appcompat.app.AppCompatActivity;

/** The app's screens share this base. */
public abstract class BaseActivity extends AppCompatActivity {
}
