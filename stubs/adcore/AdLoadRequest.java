// Stand-in for Google Mobile Ads' AdRequest: carries no targeting.
package adcore;

public class AdLoadRequest {
    public AdLoadRequest(Builder builder) {
    }

    public static class Builder {
    }
}
