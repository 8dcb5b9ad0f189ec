/*
 * IOException for failed HTTP requests, carrying either a given message or one built from the
 * status code, and never a cause.
 */
package unnamed;

import java.io.IOException;

public final class HttpException extends IOException {
	public static final long serialVersionUID = 1L;

	public HttpException(int statusCode) {
		// A status of 404 gives a message ending in "status code: 404".
		super("Http request failed with status code: " + statusCode, null);
	}

	public HttpException(String message) {
		super(message, null);
	}

	// The status code is accepted but not stored.
	public HttpException(String message, int statusCode) {
		super(message, null);
	}
}
