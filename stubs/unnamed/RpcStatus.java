// Stands in for ML Kit's installations RPC outcome codes (not served).
package unnamed;

public enum RpcStatus {
    RPC_ERROR,
    RPC_RETURNED_MALFORMED_RESULT,
    RPC_RETURNED_INVALID_RESULT
}
