// Stand-in for RevenueCat's acknowledge handler (not served by any registry here).
package acknowledge;

public class AcknowledgeHandler {
    public Object callback;
    public Object token;
}
