// Stands in for the shrunk name under which CameraX's merged code reads a Guava ListenableFuture.
package unnamed

typealias ClosableEntry<T> = com.google.common.util.concurrent.ListenableFuture<T>
