// Stand-in for Google Mobile Ads' OnInitializationCompleteListener.
package adsinit;

public interface InitCompleteListener {
    void onInitComplete(InitStatus status);
}
