// Stand-in for the Facebook SDK's request error (obfuscated name J8VBgXJC): it carries a message.
package com.facebook;

public class J8VBgXJC {
    public final String message;

    public J8VBgXJC(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
