/*
 * Supplies a new field-tagged Envelope codec on each getCodec call.
 */
package app.rpc;

final class EnvelopeStandardSchemeFactory implements CodecFactory {
    @Override
    public Codec getCodec() {
        return new EnvelopeStandardScheme();
    }
}
