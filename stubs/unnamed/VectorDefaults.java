// Stand-in for Compose's vector defaults: the non-zero fill type.
package unnamed;

public final class VectorDefaults {
    public static final int FILL_TYPE = 0;
}
