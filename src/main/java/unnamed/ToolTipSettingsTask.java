package unnamed;

import com.facebook.login.widget.LoginButton;

/**
 * Fetches the app settings for a login button; LoginButtonRunnable hands them back to it.
 */
public class ToolTipSettingsTask {
    public final LoginButton loginButton;

    public ToolTipSettingsTask(LoginButton loginButton) {
        this.loginButton = loginButton;
    }
}
