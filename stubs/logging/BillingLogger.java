// Stand-in for Play Billing's internal logger (not served by any registry here).
package logging;

public class BillingLogger {
    public void log(BillingEvents event) {}

    public void logFailure(BillingEvents event) {}

    public void logSuccess(BillingEvents event) {}
}
