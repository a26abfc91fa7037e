package app.ui;

/**
 * One entry of the other apps catalogue: its shown name, its store package id and its logo's file
 * name in the catalogue's folder.
 */
public class OurApp {
    public final String name;
    public final String packageId;
    /**
     * Despite the name, this holds the logo's file name from the catalogue entry's "icon" field.
     */
    public final String logoUrl;

    /**
     * Stores each argument as given, without checks, so null values stay null.
     */
    public OurApp(String name, String packageId, String logoUrl) {
        this.name = name;
        this.packageId = packageId;
        this.logoUrl = logoUrl;
    }
}
