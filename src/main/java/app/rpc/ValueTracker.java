/*
 * Tracks one keyed string value across polls. load picks this key's Record and its matching
 * ChangeEvents out of a Batch. update compares a freshly fetched value with the record and, when
 * they differ, bumps the record's count and timestamp and logs a change event. Subclasses supply
 * fetchValue. Without a prior load the record is null, so the first usable value counts as a
 * change.
 */
package app.rpc;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class ValueTracker {
    private final String key;
    private Record record;
    private List<ChangeEvent> entries;
    
    public ValueTracker(String key) {
        this.key = key;
    }
    public abstract String fetchValue();
    final public void load(Batch batch) {
        // The record is replaced by whatever the batch holds for this key. Matching events are
        // appended to any already held, not substituted for them.
        record = batch.records.get(key);
        List<ChangeEvent> es = batch.events;
        if (es != null && es.size() > 0) {
            if (entries == null) {
                entries = new ArrayList<ChangeEvent>();
            }
            for (ChangeEvent e : es) {
                if (key.equals(e.key)) {
                    entries.add(e);
                }
            }
        }
    }
    final public void reset(List<ChangeEvent> es) {
        entries = null;
    }
    
    final public boolean update() {
        boolean ret = false;
        String prev = (record == null) ? null : record.value;
        int count = (record == null) ? 0 : record.count;
        String next = fetchValue();
        if (next != null) {
            next = next.trim();
            // A blank value, "0" and any casing of "unknown" all count as no value and never
            // register a change. For example, " Unknown " trims and lowercases to "unknown" and
            // becomes null.
            if (next.length() == 0 || "0".equals(next) || "unknown".equals(next.toLowerCase(Locale.US))) {
                next = null;
            }
        }
        if (next != null && !next.equals(prev)) {
            Record r = record;
            if (r == null) {
                r = new Record();
            }
            r.value = next;
            r.timestamp = System.currentTimeMillis();
            r.setTimestampIsSet(true);
            count++;
            r.count = count;
            r.setCountIsSet(true);
            
            ChangeEvent e = new ChangeEvent();
            e.key = key;
            e.newValue = next;
            e.oldValue = prev;
            e.timestamp = r.timestamp;
            e.setTimestampIsSet(true);
            if (entries == null) {
                entries = new ArrayList<ChangeEvent>(2);
            }
            entries.add(e);
            // update caps the history at ten events, so the eleventh add drops the oldest.
            if (entries.size() > 10) {
                entries.remove(0);
            }
            this.record = r;
            ret = true;
        }
        return ret;
    }
    final public String getKey() {
        return key;
    }
    
    final public boolean isFresh() {
        // A record counts as fresh until it has changed more than 20 times, so one with count 21
        // is no longer fresh.
        return (record == null) || (record.count <= 20);
    }
    
    /**
     * @return the record
     */
    final public Record getRecord() {
        return record;
    }
    
    /**
     * @return the entries
     */
    final public List<ChangeEvent> getEntries() {
        return entries;
    }
}
