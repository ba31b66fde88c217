/*
 * Serializes an Envelope as a field-tagged struct and reads it back, with its single payload
 * carried as field 1. Writing validates first, then emits the payload only when it is set and
 * non-null. Reading loops over field headers until the stop marker, decodes field 1 as a nested
 * Payload, skips anything else, and validates at the end.
 */
package app.rpc;

final class EnvelopeStandardScheme extends StandardCodec {
    @Override
    public void write(Protocol prot, StructBase struct)
    throws SerializationException {        
        Envelope envelope = (Envelope)struct;
        envelope.validate();
        prot.writeStructBegin();
        // An unset payload writes no field at all, so a reader sees only the stop marker and
        // leaves the payload alone.
        if (envelope.payload != null && envelope.isSetPayload()) {
            prot.writeFieldBegin(Envelope.PAYLOAD_FIELD_DESC);
            envelope.payload.write(prot);
        }
        prot.writeFieldStop();
        prot.writeStructEnd();
    }
    
    @Override
    public void read(Protocol prot, StructBase struct)
    throws SerializationException {        
        Envelope envelope = (Envelope)struct;
        prot.readStructBegin();
        while (true) {
            FieldHeader field = prot.readFieldBegin();
            // type 0 marks the end of the fields
            if (field.type == 0) { 
                break;
            }
            switch (field.id) {
                case 1: 
                    // type 12 is a nested struct
                    if (field.type == 12) {
                        envelope.payload = new Payload();
                        envelope.payload.read(prot);
                    } 
                    else { 
                        // A field 1 of an unexpected type is skipped rather than rejected, so the
                        // envelope's payload is not touched.
                        ProtocolUtil.skip(prot, field.type);
                    }
                    break;
                default:
                    ProtocolUtil.skip(prot, field.type);
            }
        }
        prot.readStructEnd();
        envelope.validate();
    }
    
}
