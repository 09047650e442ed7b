// Stand-in for Firebase components' RestrictedComponentContainer (package-private in firebase-components), the
// container a component registrar's factory is handed: a ComponentLookup read through get().
package unnamed

interface RestrictedComponentLookup : ComponentLookup {
    fun get(type: Class<*>): Any? = getService(type)
}
