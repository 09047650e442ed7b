/*
 * Reads one element of a JSON tree from the reader's token lexer. Values and arrays are returned
 * directly, while objects are read through a suspending call tied to the RecursionScope that call
 * stores. call creates a fresh continuation for each element, so label and scope belong to one
 * read. Label 1 means readObject suspended, and a resume returns the delivered result as the
 * JsonNode.
 */
package unnamed

import kotlin.Unit as UnitResult

class JsonElementReadContinuation(
    val reader: TreeReader,
    completion: CoroutineContinuation?,
) : RestrictedSuspendBlock(3, completion), Invokable3 {
    var label: Int = 0
    var scope: RecursionScope? = null

    override fun call(scope: Any?, input: Any?, completion: Any?): Any? {
        val continuation = JsonElementReadContinuation(reader, completion as CoroutineContinuation?)
        continuation.scope = scope as RecursionScope?
        return continuation.invokeSuspend(UnitResult)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val reader = this.reader
        val lexer = reader.lexer as TokenLexer
        var outcome = result
        val state = label
        if (state != 0) {
            if (state != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(outcome)
        } else {
            ResultChecks.throwOnFailure(outcome)
            val scope = this.scope
            // Dispatch on the next token: quoted value, plain value, array or object.
            val token = lexer.peekToken()
            if (token == 1.toByte()) {
                return reader.readValue(true)
            }
            if (token == 0.toByte()) {
                return reader.readValue(false)
            }
            // Token 6 alone takes the suspending object path; 8 goes straight to readArray, and
            // any other unmatched token reaches lexer.fail before that readArray call.
            if (token != 6.toByte()) {
                if (token != 8.toByte()) {
                    lexer.fail("Can't begin reading element, unexpected token")
                }
                return reader.readArray()
            }
            // Set before readObject so that a resume casts the delivered result instead of peeking
            // the lexer again.
            label = 1
            outcome = TreeReader.readObject(reader, scope, this)
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return outcome as JsonNode
    }
}
