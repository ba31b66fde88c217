package app.rpc;

import java.util.BitSet;

/**
 * Tuple codec for Envelope. One presence bit comes before the optional payload.
 */
final class EnvelopeTupleScheme extends TupleCodec {

    @Override
    public void write(Protocol prot, StructBase struct)
    throws SerializationException {
        Envelope iprot = (Envelope)struct;
        TupleProtocol oprot = (TupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (iprot.isSetPayload()) {
            optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        // Only the set flag is tested here, unlike the standard codec, so a set but null payload
        // would fail at this point.
        if (iprot.isSetPayload()) {
            iprot.payload.write(oprot);
        }
    }
    
    @Override
    public void read(Protocol prot, StructBase struct) throws SerializationException {
        Envelope iprot = (Envelope)struct;
        TupleProtocol oprot = (TupleProtocol) prot;
        BitSet inputIterate = oprot.readBitSet(1);
        if (inputIterate.get(0)) {
            iprot.payload = new Payload();
            iprot.payload.read(oprot);
        }
    }
}
