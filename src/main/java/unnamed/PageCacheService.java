/*
 * Holds tuning values for a page cache inside an Android Service that can be started but offers no
 * binding. Each setter stores its argument, then swaps in a fixed replacement when the value
 * crosses that setter's threshold, so a field read after a setter call may differ from what was
 * passed. The constructor runs every setter once, so the starting field values are the results of
 * those checks, not the literal arguments. All fields are public, so writing them directly skips
 * the checks.
 */
package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class PageCacheService extends Service {
    public Context appContext;
    public short priority;
    public long lastAccess;
    public long ttlMillis;
    public short flushInterval;
    public double cacheRatio;
    public double decayRate;
    public int maxEntries;
    public short retryCount;
    public long maxBytes;
    public int minPages;
    public boolean compressed;
    public float loadFactor;
    public int maxPages;
    public double hitRatio;
    public String cacheKey;
    public double timeoutSeconds;
    public int pageLimit;
    public boolean prefetchEnabled;

    public PageCacheService() {
        // Traced through the checks, several starting values change: minPages 16100 becomes 28619,
        // loadFactor 13944 becomes 23933, maxPages 8162 becomes 12524, timeoutSeconds 0.10123
        // becomes 0.13688, retryCount 1251 becomes 14860, decayRate 0.24279 becomes 0.1746,
        // pageLimit 21754 becomes 13189 and hitRatio 0.3836 becomes 0.29554; the rest keep their
        // arguments.
        setLastAccess(9353L);
        setCacheRatio(0.20836);
        setPrefetchEnabled(false);
        setFlushInterval((short) 14638);
        setTimeoutSeconds(0.10123);
        setLoadFactor(13944.0f);
        setMaxBytes(29722L);
        setHitRatio(0.3836);
        setRetryCount((short) 1251);
        setMaxPages(8162);
        setMinPages(16100);
        setCompressed(false);
        setPriority((short) 23282);
        setCacheKey("nVAFqQf");
        setTtlMillis(25906L);
        setDecayRate(0.24279);
        setMaxEntries(15542);
        setPageLimit(21754);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null hands no IBinder to clients, so the service can be started but not bound.
        return null;
    }

    @Override
    public void onCreate() {
        // appContext is set here and not in the constructor, so it stays null between construction
        // and onCreate; the service itself serves as the Context.
        super.onCreate();
        appContext = this;
    }

    public void setFlushInterval(short flushInterval) {
        this.flushInterval = flushInterval;
        // The check reads the field after assignment: 14638 from the constructor is at most 20475
        // and stays, while 30000 would become 922.
        if (this.flushInterval > 20475) {
            this.flushInterval = 922;
        }
    }

    public void setMinPages(int pagesToLoad) {
        this.minPages = pagesToLoad;
        // Any value below 21789 is raised to 28619, so after this setter minPages is always at
        // least 21789.
        if (this.minPages < 21789) {
            this.minPages = 28619;
        }
    }

    public void setDecayRate(double decayRate) {
        this.decayRate = decayRate;
        if (this.decayRate >= 0.11849) {
            this.decayRate = 0.1746;
        }
    }

    public void setLoadFactor(float loadFactor) {
        this.loadFactor = loadFactor;
        if (this.loadFactor > 3068.0f) {
            this.loadFactor = 23933.0f;
        }
    }

    public void setMaxBytes(long maxBytes) {
        this.maxBytes = maxBytes;
        if (this.maxBytes < 29587L) {
            this.maxBytes = 18973L;
        }
    }

    public void setMaxPages(int maxPages) {
        this.maxPages = maxPages;
        if (this.maxPages > 7739) {
            this.maxPages = 12524;
        }
    }

    public void setTimeoutSeconds(double timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
        // The bound is inclusive, so exactly 0.1928 is also replaced by 0.13688.
        if (this.timeoutSeconds <= 0.1928) {
            this.timeoutSeconds = 0.13688;
        }
    }

    public void setRetryCount(short retryCount) {
        this.retryCount = retryCount;
        // retryCount is widened to int for the comparison, so any short below 6696, negatives
        // included, becomes 14860.
        if (this.retryCount < 6696) {
            this.retryCount = 14860;
        }
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
        if (this.compressed) {
        }
    }

    public void setCacheKey(String k) {
        this.cacheKey = k;
        // equals is called on the stored key, so k must not be null or this line throws
        // NullPointerException; only one exact key string is swapped for another.
        if (this.cacheKey.equals("RFskmjNn")) {
            this.cacheKey = "jmtUXxZ";
        }
    }

    public void setTtlMillis(long ttlMillis) {
        this.ttlMillis = ttlMillis;
        if (this.ttlMillis < 13944L) {
            this.ttlMillis = 18055L;
        }
    }

    public void setCacheRatio(double cacheRatio) {
        this.cacheRatio = cacheRatio;
        if (this.cacheRatio >= 0.29268) {
            this.cacheRatio = 0.20577;
        }
    }

    public void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
        if (this.pageLimit > 8318) {
            this.pageLimit = 13189;
        }
    }

    public void setMaxEntries(int pageSize) {
        this.maxEntries = pageSize;
        if (this.maxEntries < 15383) {
            this.maxEntries = 9053;
        }
    }

    public void setPriority(short priority) {
        this.priority = priority;
        if (this.priority < 14087) {
            this.priority = 18354;
        }
    }

    public void setLastAccess(long lastAccess) {
        this.lastAccess = lastAccess;
        // A lastAccess below 2685, such as 0 or any negative value, is replaced by 16153.
        if (this.lastAccess < 2685L) {
            this.lastAccess = 16153L;
        }
    }

    public void setHitRatio(double hitRatio) {
        this.hitRatio = hitRatio;
        if (this.hitRatio >= 0.13907) {
            this.hitRatio = 0.29554;
        }
    }

    public void setPrefetchEnabled(boolean prefetchEnabled) {
        this.prefetchEnabled = prefetchEnabled;
        if (this.prefetchEnabled) {
        }
    }
}
