package app.rpc;

import java.util.BitSet;

/**
 * Compact positional codec. Both sides must agree on the field order, with no field headers
 * written.
 */
final class RequestCountsTupleScheme extends TupleCodec {

    @Override
    public void write(Protocol prot, StructBase struct) throws CodecException {
        RequestCounts iprot = (RequestCounts)struct;
        TupleProtocol oprot = (TupleProtocol) prot;
        oprot.writeInt(iprot.successfulRequests);
        oprot.writeInt(iprot.failedRequests);
        // Bit 0 of a one-bit set shows whether skippedRequests follows the two required ints.
        BitSet optionals = new BitSet();
        if (iprot.isSetSkippedRequests()) {
            optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (iprot.isSetSkippedRequests()) {
            oprot.writeInt(iprot.skippedRequests);
        }
    }

    @Override
    public void read(Protocol prot, StructBase struct) throws CodecException {
        RequestCounts iprot = (RequestCounts)struct;
        TupleProtocol oprot = (TupleProtocol) prot;
        // The read order must mirror write: successful, then failed, then the bitset, then the
        // optional value.
        iprot.successfulRequests = oprot.readInt();
        iprot.setSuccessfulRequestsIsSet(true);
        iprot.failedRequests = oprot.readInt();
        iprot.setFailedRequestsIsSet(true);
        BitSet inputIterate = oprot.readBitSet(1);
        if (inputIterate.get(0)) {
            iprot.skippedRequests = oprot.readInt();
            iprot.setSkippedRequestsIsSet(true);
        }
    }
}
