package unnamed;

import com.facebook.login.widget.LoginButton;

/**
 * When run, passes the task's login button and the settings to LoginButton.showToolTipPerSettings.
 */
public class LoginButtonRunnable implements Runnable {

    public final ToolTipSettingsTask request;
    public final AppSettings config;

    @Override
    public void run() {
        LoginButton.showToolTipPerSettings(this.request.loginButton, this.config);
    }

    public LoginButtonRunnable(final ToolTipSettingsTask fragmentWrapper, final AppSettings config) {
        this.request = fragmentWrapper;
        this.config = config;
    }
}
