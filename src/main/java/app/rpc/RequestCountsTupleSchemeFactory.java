package app.rpc;

/**
 * Supplies a new tuple-form RequestCounts codec on each getCodec call.
 */
final class RequestCountsTupleSchemeFactory implements CodecFactory {
    @Override
    public Codec getCodec() {
        return new RequestCountsTupleScheme();
    }
}
