/*
 * Writes and reads RequestCounts as a field-tagged struct with ids 1 to 3. The successful and
 * failed counts are always written, and the skipped count only when it is set. Reading dispatches
 * on field id, accepts only 32-bit integers and skips anything else, and marks each field as set
 * as it arrives. After the stop marker it requires fields 1 and 2 and then validates.
 */
package app.rpc;

final class RequestCountsStandardScheme extends StandardCodec {
    @Override
    public void write(Protocol prot, StructBase struct) throws CodecException {
        RequestCounts counts = (RequestCounts)struct;
        RequestCounts.validate();
        
        prot.writeStructBegin();
        prot.writeFieldBegin(RequestCounts.SUCCESSFUL_REQUESTS_FIELD_DESC);
        prot.writeInt(counts.successfulRequests);
        prot.writeFieldBegin(RequestCounts.FAILED_REQUESTS_FIELD_DESC);
        prot.writeInt(counts.failedRequests);
        // The skipped count is optional: when it is unset nothing is written, and the reader then
        // leaves its set flag false.
        if (counts.isSetSkippedRequests()) {
            prot.writeFieldBegin(RequestCounts.SKIPPED_REQUESTS_FIELD_DESC);
            prot.writeInt(counts.skippedRequests);
        }
        prot.writeFieldStop();
        prot.writeStructEnd();
    }
    
    @Override
    public void read(Protocol prot, StructBase struct) throws SerializationException {
        RequestCounts counts = (RequestCounts)struct;
        prot.readStructBegin();
        while (true) {
            FieldHeader field = prot.readFieldBegin();
            // type 0 marks the end of the fields
            if (field.type == 0) { 
                break;
            }
            switch (field.id) {
                case 1: 
                    // type 8 is a 32-bit integer
                    if (field.type == 8) {
                        counts.successfulRequests = prot.readInt();
                        // The required-field checks below test this set flag, so every assignment
                        // must be paired with it.
                        counts.setSuccessfulRequestsIsSet(true);
                    } 
                    else { 
                        ProtocolUtil.skip(prot, field.type);
                    }
                    break;
                case 2: 
                    if (field.type == 8) {
                        counts.failedRequests = prot.readInt();
                        counts.setFailedRequestsIsSet(true);
                    } 
                    else { 
                        ProtocolUtil.skip(prot, field.type);
                    }
                    break;
                case 3: 
                    if (field.type == 8) {
                        counts.skippedRequests = prot.readInt();
                        counts.setSkippedRequestsIsSet(true);
                    } 
                    else { 
                        ProtocolUtil.skip(prot, field.type);
                    }
                    break;
                default:
                    // Unknown ids are skipped, so data written from a struct with extra fields
                    // still reads.
                    ProtocolUtil.skip(prot, field.type);
            }
        }
        prot.readStructEnd();
        // A repeated field simply overwrites the earlier value. A missing field 1 or 2 fails the
        // read here, even when the stream itself was well-formed.
        if (!counts.isSetSuccessfulRequests()) {
            throw new ProtocolException("Required field 'successful_requests' was not found in serialized data! Struct: " + toString());
        }
        if (!counts.isSetFailedRequests()) {
            throw new ProtocolException("Required field 'failed_requests' was not found in serialized data! Struct: " + toString());
        }
        RequestCounts.validate();
    }
    
}
