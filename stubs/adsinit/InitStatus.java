// Stand-in for Google Mobile Ads' InitializationStatus: no adapter details.
package adsinit;

public class InitStatus {
}
