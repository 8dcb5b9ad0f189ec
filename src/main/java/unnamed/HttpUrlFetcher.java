/*
 * Opens a connection for the GlideUrl with 2.5-second connect and read timeouts and no cache, and
 * returns the body only for a 2xx status. The connection and stream are kept in fields so that
 * cleanup can release them, even after an HttpException, when the stream is still null.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Fetches a url with HttpURLConnection; a status outside 2xx is an HttpException.
 */
public class HttpUrlFetcher implements DataFetcher<InputStream> {
    public static final int TIMEOUT_MS = 2500;
    public final GlideUrl url;
    public HttpURLConnection connection;
    public InputStream stream;

    public HttpUrlFetcher(GlideUrl url) {
        this.url = url;
    }

    @Override
    public InputStream loadData() throws IOException {
        connection = (HttpURLConnection) url.toURL().openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setUseCaches(false);
        int statusCode = connection.getResponseCode();
        // Integer division keeps the hundreds digit: 200 and 204 give 2 and pass, while 304 gives
        // 3 and throws.
        if (statusCode / 100 != 2) {
            throw new HttpException(statusCode);
        }
        stream = connection.getInputStream();
        return stream;
    }

    @Override
    public void cleanup() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // The bytes were read already; the connection goes below anyway.
            }
        }
        if (connection != null) {
            connection.disconnect();
        }
    }
}
