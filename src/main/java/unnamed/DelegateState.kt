package unnamed

/** The state a TaggedDelegate of kind 22 keeps, bound to the delegate that owns it. */
class DelegateState(@JvmField val owner: TaggedDelegate)
