// Stand-in for the Facebook SDK's request batch (obfuscated name AxnZ5Dc) and its completion
// callback TdvR10vw. No network: nothing is sent.
package com.facebook;

public class AxnZ5Dc {
    /** Called once every request of the batch has finished. */
    public interface TdvR10vw {
        void TdvR10vw(AxnZ5Dc batch);
    }
}
