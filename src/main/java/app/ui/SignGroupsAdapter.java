/*
 * Backs an expandable list with SignGroup objects. Each group row is a CheckedTextView that shows
 * the title and is checked while expanded, and each child row shows a sign's name and an image.
 * Rows are inflated from the activity's inflater only when no view is given for reuse, and their
 * contents are set again on every call.
 */
package app.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.prirenia.pddroadsignquizbrazil.R;

public class SignGroupsAdapter extends BaseExpandableListAdapter {
    public LayoutInflater inflater;
    public final ArrayList<SignGroup> groups;

    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).children.get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        // Every child and group id is 0 and hasStableIds returns false, so rows cannot be told
        // apart by id.
        return 0;
    }

    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).children.size();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final SignItem si = (SignItem) getChild(groupPosition, childPosition);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listrow_details, null);
        }
        TextView _signName = convertView.findViewById(R.id.signNameInListRowDetailsTextView);
        _signName.setText(si.signName);
        // The hint holds the sign id as text, so 12 becomes "12"; a hint shows only while the name
        // text is empty.
        _signName.setHint(String.valueOf(si.signId));

        // The image comes from the group's images list at the child's index, not from the
        // SignItem's own signImage, so both lists must be kept in step.
        Drawable _image = groups.get(groupPosition).images.get(childPosition);
        final ImageView _signImage = convertView.findViewById(R.id.signImageInListRowDetailsImageView);
        _signImage.setImageDrawable(_image);

        return convertView;
    }

    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public int getGroupCount() {
        return groups.size();
    }

    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listrow_group, null);
        }
        SignGroup group = groups.get(groupPosition);

        // The whole inflated listrow_group view is cast to CheckedTextView, so that layout's root
        // must be one or this cast throws ClassCastException.
        CheckedTextView _signGroupTitle = (CheckedTextView) convertView;
        _signGroupTitle.setText(group.groupTitle);
        _signGroupTitle.setChecked(isExpanded);
        return (convertView);
    }
    public boolean hasStableIds() {
        return false;
    }
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public SignGroupsAdapter(Activity act, ArrayList<SignGroup> grps) {
        groups = grps;
        inflater = act.getLayoutInflater();
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }
}
