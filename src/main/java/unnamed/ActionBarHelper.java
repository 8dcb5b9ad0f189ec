package unnamed;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen's action bar: its title and the up arrow, which BaseActivity answers by finishing.
 */
public class ActionBarHelper {
    public final AppCompatActivity activity;

    public ActionBarHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setTitle(String title) {
        activity.setTitle(title);
    }

    public void setupHomeButton() {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
