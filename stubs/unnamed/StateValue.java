// Stand-in for Compose's State: a read-only observable value.
package unnamed;

public interface StateValue {

    Object getValue();
}
