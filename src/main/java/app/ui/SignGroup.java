/*
 * A titled group of signs for the expandable list; children and images are read by matching index,
 * so the image for children.get(i) must sit at images.get(i).
 */
package app.ui;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class SignGroup {

    public int groupId;
    public String groupTitle;
    public final List<SignItem> children = new ArrayList<SignItem>();
    public final List<Drawable> images = new ArrayList<Drawable>();

    public SignGroup(int groupId, String groupTitle) {
        this.groupId = groupId;
        this.groupTitle = groupTitle;
    }
}
