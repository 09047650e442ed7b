// Stands in for the transport runtime's dagger InstanceFactory provider (R8 name ry2): get = provide the instance.
package unnamed;

public interface ry2 {
    Object get();
}
