/*
 * Encodes an Envelope in compact tuple form, with no field headers: a one-bit presence set,
 * followed by the payload only when that bit is on. Reading consumes the same order, so both sides
 * must agree on the bit layout.
 */
package app.rpc;

import java.util.BitSet;

final class EnvelopeTupleScheme extends TupleCodec {

    @Override
    public void write(Protocol prot, StructBase struct)
    throws SerializationException {
        Envelope envelope = (Envelope)struct;
        TupleProtocol oprot = (TupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (envelope.isSetPayload()) {
            optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (envelope.isSetPayload()) {
            envelope.payload.write(oprot);
        }
    }
    
    @Override
    public void read(Protocol prot, StructBase struct) throws SerializationException {
        Envelope envelope = (Envelope)struct;
        TupleProtocol iprot = (TupleProtocol) prot;
        // When bit 0 is clear, the payload field is left untouched.
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
            envelope.payload = new Payload();
            envelope.payload.read(iprot);
        }
    }
}
