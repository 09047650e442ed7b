package unnamed

import androidx.core.util.Consumer

// The consumer an observer hands each new value on to is androidx's Consumer.
typealias ValueConsumer = Consumer<Any?>
