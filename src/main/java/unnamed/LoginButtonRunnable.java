package unnamed;

import com.facebook.login.widget.LoginButton;

/**
 * When run, passes the task's login button and the settings to LoginButton.showToolTipPerSettings.
 */
public class LoginButtonRunnable implements Runnable {

    public final ToolTipSettingsTask task;
    public final AppSettings config;

    @Override
    public void run() {
        LoginButton.showToolTipPerSettings(this.task.loginButton, this.config);
    }

    public LoginButtonRunnable(final ToolTipSettingsTask task, final AppSettings config) {
        this.task = task;
        this.config = config;
    }
}
