// Stand-in for the Facebook SDK's LoginButton: a plain button that keeps the settings its tool
// tip was shown for (no pop-up, no network).
package com.facebook.login.widget;

import android.content.Context;
import android.widget.Button;

public class LoginButton extends Button {
    public Object toolTipSettings;

    public LoginButton(Context context) {
        super(context);
    }

    /** Shows the button's tool tip as the fetched settings say. */
    public static void showToolTipPerSettings(LoginButton button, Object settings) {
        button.toolTipSettings = settings;
    }
}
