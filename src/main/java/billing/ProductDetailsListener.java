package billing;

import java.util.List;

/** Receives a product details query's result together with the details found. */
public interface ProductDetailsListener {
    /**
     * details is a wildcard list, so callers must cast each element themselves.
     */
    void onProductDetails(BillingOutcome result, List<?> details);
}
