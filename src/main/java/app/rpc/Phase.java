/*
 * Field-key enum naming the one field of its struct, LATENT, with field id 1. A static block then
 * indexes each constant by its label, once all constants exist.
 */
package app.rpc;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum Phase implements FieldKey {
    LATENT(0, (short) 1, "latent"),;
    private static final Map<String, Phase> byLabel = new HashMap<String, Phase>();
    private final short code;
    private final String label;
    Phase(int aggregate, short thriftId, String label) {
        this.code = thriftId;
        this.label = label;
    }
    
    static {
        for (Phase e : EnumSet.allOf(Phase.class)) {
            byLabel.put(e.label, e);
        }
    }
    
    @Override
    public short getFieldId() {
        return code;
    }
}
