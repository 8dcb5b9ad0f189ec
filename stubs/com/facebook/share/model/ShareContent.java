// Stand-in for the Facebook SDK's ShareContent: the link being shared.
package com.facebook.share.model;

import android.net.Uri;

public class ShareContent {
    public final Uri contentUrl;

    public ShareContent(Uri contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }
}
