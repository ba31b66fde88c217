package app.rpc;

/**
 * Supplies a new field-tagged RequestCounts codec on each getCodec call.
 */
final class RequestCountsStandardSchemeFactory implements CodecFactory {
    @Override
    public Codec getCodec() {
        return new RequestCountsStandardScheme();
    }
}
