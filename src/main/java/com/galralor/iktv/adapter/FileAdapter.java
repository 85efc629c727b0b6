/*
 * Feeds a list view with FileItem rows, each showing an icon, a label and a checkbox. Inflated
 * rows are reused, with a ViewHolder kept in the view tag. Paths found in the device list get a
 * device label and all other paths get their file name. The checkbox shows only in edit mode, and
 * setEditMode only stores the flag, so rows already on screen change on their next getView.
 */
package com.galralor.iktv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.helper.DeviceManager;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.FileUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.config.Constants;
import com.galralor.iktv.entity.FileItem;

import java.util.List;

public class FileAdapter extends BaseAdapter {

    private final Context mContext;

    private final List<FileItem> mFileItems;
    private final List<String> mDevices;
    private boolean mEditMode;

    /**
     * Both lists are kept by reference, so later changes to them appear in later getView calls.
     */
    public FileAdapter(Context context, List<FileItem> FileItems, List<String> devices) {
        mContext = context;
        mFileItems = FileItems;
        mDevices = devices;
    }

    @Override
    public int getCount() {
        return mFileItems.size();
    }

    @Override
    public Object getItem(int i) {
        return mFileItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so ids do not follow an item when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = newView();
        }
        bindView(i, convertView);
        return convertView;
    }

    private View newView() {
        // Inflating with a null parent means the root's layout params from the XML are not
        // applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_file, null);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        return view;
    }

    private void bindView(int pos, View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // Entries that are not files get the folder icon whatever their type; files with an
        // unlisted type get the app icon.
        if (!mFileItems.get(pos).isFile()) {
            holder.mIcon.setImageResource(R.drawable.ic_local_file);
        } else {
            switch (mFileItems.get(pos).getType()) {
                case Constants.FILE_TYPE_PICTURE:
                    holder.mIcon.setImageResource(R.drawable.ic_image);
                    break;
                case Constants.FILE_TYPE_MUSIC:
                    holder.mIcon.setImageResource(R.drawable.ic_music);
                    break;
                case Constants.FILE_TYPE_VIDEO:
                    holder.mIcon.setImageResource(R.drawable.ic_video);
                    break;
                default:
                    holder.mIcon.setImageResource(R.drawable.ic_app);
                    break;
            }
        }
        String path = mFileItems.get(pos).getPath();
        // For a device path: USB gives its alias, a mounted internal card gives the internal card
        // label, a mounted external card gives the external card label, and any other case gives
        // an empty string. A path not in the device list shows its name from FileUtils.getName.
        String label = mDevices.contains(path) ?
                DeviceManager.isUsb(mContext, path) ? DeviceManager.getUsbDeviceAlias(mContext, path) :
                DeviceManager.isInternalCard(path) && DeviceManager.isDeviceMounted(mContext, path) ? mContext.getString(R.string.device_internal_card) :
                DeviceManager.isExternalCard(path) && DeviceManager.isDeviceMounted(mContext, path) ? mContext.getString(R.string.device_external_card) : "" :
                FileUtils.getName(mFileItems.get(pos).getPath(), true);
        holder.mLableTextView.setText(label);
        // The checked state is set only while the checkbox is shown.
        ViewUtils.setViewShown(mEditMode, holder.mStateCB);
        if (ViewUtils.isVisible(holder.mStateCB)) {
            holder.mStateCB.setChecked(mFileItems.get(pos).isChecked());
        }
    }

    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
    }

    /**
     * The class is an inner, non-static one so its constructor can reach the adapter's mContext
     * for the typeface.
     */
    final class ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView mIcon;

        @BindView(R.id.tv_label)
        TextView mLableTextView;

        @BindView(R.id.cb_state)
        CheckBox mStateCB;

        public ViewHolder(View view) {
            // Binding fills the fields before the typeface is applied to the label.
            ButterKnife.bind(this, view);
            mLableTextView.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        }

    }

}
