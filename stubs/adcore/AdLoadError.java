// Stand-in for Google Mobile Ads' LoadAdError.
package adcore;

public class AdLoadError extends AdFailure {
    public final String message;

    public AdLoadError(String message) {
        this.message = message;
    }
}
