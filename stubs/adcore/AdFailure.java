// Stand-in for Google Mobile Ads' AdError.
package adcore;

public class AdFailure {
}
