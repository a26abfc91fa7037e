// Stand-in for Play services' internal object wrapper (not served by any registry here).
package dynamic;

public class WrappedObject {
    public Object object;
}
