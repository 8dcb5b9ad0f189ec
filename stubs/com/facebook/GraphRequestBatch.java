// Stand-in for the Facebook SDK's GraphRequestBatch and its completion callback. No network:
// nothing is sent.
package com.facebook;

public class GraphRequestBatch {
    /** Called once every request of the batch has finished. */
    public interface Callback {
        void onBatchCompleted(GraphRequestBatch batch);
    }
}
