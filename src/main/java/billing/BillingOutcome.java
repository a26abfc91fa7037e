package billing;

/** Result of a billing operation, as passed to the billing listeners. */
public class BillingOutcome {
}
