// Stand-in for Play services' internal object unwrapper (not served by any registry here).
package dynamic;

public final class ObjectUnwrapper {
    public static Object unwrap(WrappedObject wrapped) { return wrapped == null ? null : wrapped.object; }
}
