package app.receiver;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. The listeners and tasks that serve several screens take their
 * activity as an ActivityHolder and cast it to the screen that they serve.
 */
public abstract class ActivityHolder extends AppCompatActivity {
}
