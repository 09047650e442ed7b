package unnamed

/** Creates a component from the container it is registered in (the components' ComponentFactory). */
fun interface ComponentCreator {
    fun create(container: ComponentLookup): Any
}
