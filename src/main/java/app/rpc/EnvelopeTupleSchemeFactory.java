/*
 * Supplies a new tuple-form Envelope codec on each getCodec call.
 */
package app.rpc;

final class EnvelopeTupleSchemeFactory implements CodecFactory {
    @Override
    public Codec getCodec() {
        return new EnvelopeTupleScheme();
    }
}
