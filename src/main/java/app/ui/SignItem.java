package app.ui;

import android.graphics.drawable.Drawable;

public class SignItem {
    public int signId;
    public String signName;
    public Drawable signImage;

    /**
     * This constructor leaves signImage null, and the list then shows no image for the item.
     */
    public SignItem(int signId, String signName) {
        this.signId = signId;
        this.signName = signName;
    }

    public SignItem(int signId, String signName, Drawable signImage) {
        this.signId = signId;
        this.signName = signName;
        this.signImage = signImage;
    }
}
