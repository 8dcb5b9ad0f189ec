/*
 * Keeps one shared pending request in a static slot. Each instance gets a random UUID and a
 * request code, and register puts the instance in that slot.
 */
package unnamed;

import android.content.Intent;

import java.util.UUID;

public class PendingResult {
    public static PendingResult pendingRequest;
    public UUID requestId;
    public Intent intent;
    public int requestCode;

    public PendingResult(int requestCode) {
        requestId = UUID.randomUUID();
        this.requestCode = requestCode;
    }

    /** Replaces the pending request and returns whether one was already pending. */
    public synchronized static boolean replacePending(PendingResult request) {

        // Because the method is static synchronized, of two concurrent calls the second sees the
        // first's request and returns true.
        PendingResult previous = pendingRequest;
        pendingRequest = request;

        return previous != null;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public boolean register() {
        return replacePending(this);
    }
}
