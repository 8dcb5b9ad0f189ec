package unnamed;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

// Files in one folder under a size cap, listed in a journal: "CLEAN key size" when a file is
// written, "READ key" when it is read, "REMOVE key" when it is dropped. Cleanup (trim and journal
// rebuild) is left to a SyncCallable run on the cache.
public class JournalDiskCache {
    // Below this many redundant journal lines a rebuild is not worth its cost.
    public static final int REBUILD_THRESHOLD = 2000;

    public final File directory;
    public final File journalFile;
    public final long maxSize;
    public long size;
    public int redundantOpCount;
    // Null once the cache is closed.
    public Writer journalWriter;
    // Access order: the least recently used entry comes first.
    public final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(0, 0.75f, true);

    public JournalDiskCache(File directory, long maxSize) throws IOException {
        this.directory = directory;
        this.maxSize = maxSize;
        journalFile = new File(directory, "journal");
        directory.mkdirs();
        rebuildJournal(this);
    }

    public synchronized void put(String key, byte[] data) throws IOException {
        FileOutputStream out = new FileOutputStream(new File(directory, key));
        out.write(data);
        out.close();
        Long old = entries.put(key, (long) data.length);
        if (old != null) {
            size -= old;
            // The earlier CLEAN line for this key is now dead weight.
            redundantOpCount++;
        }
        size += data.length;
        writeJournal("CLEAN " + key + " " + data.length);
    }

    public synchronized File get(String key) throws IOException {
        if (entries.get(key) == null) {
            return null;
        }
        redundantOpCount++;
        writeJournal("READ " + key);
        return new File(directory, key);
    }

    public synchronized void close() throws IOException {
        journalWriter.close();
        journalWriter = null;
    }

    public void writeJournal(String line) throws IOException {
        journalWriter.write(line + "\n");
        journalWriter.flush();
    }

    public static Writer getJournalWriter(JournalDiskCache cache) {
        return cache.journalWriter;
    }

    // Drops least recently used entries, and their files, until the cache fits its cap.
    public static void trimToSize(JournalDiskCache cache) throws IOException {
        while (cache.size > cache.maxSize) {
            Map.Entry<String, Long> eldest = cache.entries.entrySet().iterator().next();
            new File(cache.directory, eldest.getKey()).delete();
            cache.size -= eldest.getValue();
            cache.entries.remove(eldest.getKey());
            cache.redundantOpCount++;
            cache.writeJournal("REMOVE " + eldest.getKey());
        }
    }

    // Worth it once dead lines pass the threshold and outnumber the live entries.
    public static boolean isRebuildRequired(JournalDiskCache cache) {
        return cache.redundantOpCount >= REBUILD_THRESHOLD && cache.redundantOpCount >= cache.entries.size();
    }

    // Writes one CLEAN line per live entry to a new file, then puts it in place of the journal.
    public static void rebuildJournal(JournalDiskCache cache) throws IOException {
        if (cache.journalWriter != null) {
            cache.journalWriter.close();
        }
        File tmp = new File(cache.directory, "journal.tmp");
        Writer writer = new BufferedWriter(new FileWriter(tmp));
        for (Map.Entry<String, Long> entry : cache.entries.entrySet()) {
            writer.write("CLEAN " + entry.getKey() + " " + entry.getValue() + "\n");
        }
        writer.close();
        tmp.renameTo(cache.journalFile);
        cache.journalWriter = new BufferedWriter(new FileWriter(cache.journalFile, true));
    }

    public static void setRedundantOpCount(JournalDiskCache cache, int count) {
        cache.redundantOpCount = count;
    }
}
