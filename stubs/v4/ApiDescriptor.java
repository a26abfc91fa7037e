// Stand-in for Play services' internal API descriptor (not served by any registry here).
package v4;

public class ApiDescriptor {
    public abstract static class ClientBuilder<T, O> {}
}
