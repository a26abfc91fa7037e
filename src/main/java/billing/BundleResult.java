/*
 * Carries an integer response code fixed at construction.
 */
package billing;

public final class BundleResult {
    public final int responseCode;

    public BundleResult(int i, String str) {
        this.responseCode = i;
    }
}
