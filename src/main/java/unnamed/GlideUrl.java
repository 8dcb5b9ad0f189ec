/*
 * Keeps the url as raw text; toURL parses it again on every call and throws MalformedURLException
 * when the text is malformed.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * A url to fetch over http(s).
 */
public class GlideUrl {
    public final String url;

    public GlideUrl(String url) {
        this.url = url;
    }

    public URL toURL() throws MalformedURLException {
        return new URL(url);
    }

    @Override
    public String toString() {
        return url;
    }
}
