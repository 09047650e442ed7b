// Stand-in for the ML Kit telemetry encoder that HunyuanMtModelEngine.configure registers in slot 29 (see
// EncodedMessages.kt); like the others it writes nothing.
package unnamed

class PartChecksumsEncoder : EncodedMessageEncoder<PartChecksums>() { companion object { @JvmField val INSTANCE = PartChecksumsEncoder() } }
