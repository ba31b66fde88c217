/*
 * Encodes RequestCounts in compact tuple form with no field headers. The two required counts come
 * first, then a one-bit set for the skipped count, then that count if present. The reader consumes
 * the values in the same order and marks each field set as it goes.
 */
package app.rpc;

import java.util.BitSet;

final class RequestCountsTupleScheme extends TupleCodec {

    @Override
    public void write(Protocol prot, StructBase struct) throws CodecException {
        RequestCounts counts = (RequestCounts)struct;
        TupleProtocol oprot = (TupleProtocol) prot;
        // The required counts are written unconditionally, whether or not their set flags are
        // true.
        oprot.writeInt(counts.successfulRequests);
        oprot.writeInt(counts.failedRequests);
        BitSet optionals = new BitSet();
        if (counts.isSetSkippedRequests()) {
            optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (counts.isSetSkippedRequests()) {
            oprot.writeInt(counts.skippedRequests);
        }
    }

    @Override
    public void read(Protocol prot, StructBase struct) throws CodecException {
        RequestCounts counts = (RequestCounts)struct;
        TupleProtocol iprot = (TupleProtocol) prot;
        counts.successfulRequests = iprot.readInt();
        counts.setSuccessfulRequestsIsSet(true);
        counts.failedRequests = iprot.readInt();
        counts.setFailedRequestsIsSet(true);
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
            counts.skippedRequests = iprot.readInt();
            counts.setSkippedRequestsIsSet(true);
        }
    }
}
