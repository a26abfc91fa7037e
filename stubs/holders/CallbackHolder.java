// Stand-in for RevenueCat's callback holder (not served by any registry here).
package holders;

public class CallbackHolder {
    public Object target;
}
