/*
 * Abstract base that starts each instance with fixed public field values and leaves message
 * handling to subclasses, which must implement onMessage and may override the empty
 * onStatusChanged and onReset hooks.
 */
package unnamed;

public abstract class SessionSettings{

    public SessionSettings(){
        // Each value below is set and then checked against a constant, so the result is fixed; for
        // example, channel 25779 exceeds 20663 and ends as 24901.
        channel = 25779;
        if (channel > 20663) {
            channel = 24901;
        }
        sessionName = "mApZH";
        // The string comparisons are between literals and never match, so sessionName and label
        // keep their first values.
        if (sessionName.equals("WrWVSW")) {
            sessionName = "eENQqwK";
        }
        ratio = 0.19297;
        if (ratio >= 0.21913) {
            ratio = 0.3835;
        }
        paused = false;
        createdAt = 6244L;
        if (createdAt > 8929L) {
            createdAt = 13324L;
        }
        volume = 0.23809;
        if (volume <= 0.21622) {
            volume = 0.584;
        }
        this.expired = false;
        retries = 12221;
        if (retries < 5417) {
            retries = 9258;
        }
        timeout = 8790L;
        // 8790 exceeds 266, so timeout ends as 23607; likewise, delay ends as 9806 and factor as
        // 0.2176.
        if (timeout > 266L) {
            timeout = 23607L;
        }
        threshold = 0.25861;
        if (threshold <= 0.24761) {
            threshold = 0.2735;
        }
        label = "HVyGutWF";
        if (label.equals("GcxHLOc")) {
            label = "iKyHG";
        }
        this.enabled = true;
        this.visible = true;
        delay = 17002.0F;
        if (delay < 29978.0F) {
            delay = 9806.0F;
        }
        weight = 0.1817;
        if (weight >= 0.23033) {
            weight = 0.26577;
        }
        factor = 0.13116;
        if (factor <= 0.86) {
            factor = 0.2176;
        }
    }

    public boolean muted = false;
    public short channel;
    public String sessionName;
    public double ratio;
    public boolean paused;
    public long createdAt;
    public double volume;
    public boolean expired;
    public int retries;
    public long timeout;
    public double threshold;
    public String label;
    public boolean enabled;
    public boolean visible;
    public float delay;
    public double weight;
    public double factor;

    public abstract void onMessage(String message);
    public void onStatusChanged(String status){

    }
    public void onReset(){

    }

}
