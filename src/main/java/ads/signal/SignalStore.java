/*
 * Concurrent map from ad unit id to SignalEntry that SignalCollector fills and SignalDispatcher
 * reads; putting an existing id replaces its entry.
 */
package ads.signal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 信号仓库
 */

public class SignalStore {
    public final Map<String, SignalEntry> entries = new ConcurrentHashMap<>();

    public Map<String, SignalEntry> getEntries() {
        return entries;
    }

    public SignalEntry getEntry(String key) {
        return entries.get(key);
    }

    public void putEntry(String key, SignalEntry entry) {
        entries.put(key, entry);
    }
}
