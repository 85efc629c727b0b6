/*
 * Shows files, folders and storage roots as rows with an icon, a label and a selection checkbox. A
 * full bind picks the icon from whether the entry is a file and from its type. It takes the label
 * from the path's name, or from DeviceManager when the path is in the device list. A caller
 * switches select mode with setSelectMode and then notifies rows with
 * PAYLOAD_UPDATE_CHECK_BOX_VISIBILITY or PAYLOAD_UPDATE_CHECK_BOX_STATE, so the payload bind
 * changes only the checkbox. The parent kept from view creation lets setFirstItemFocus move focus
 * to the first child.
 */
package com.galralor.iktv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.galralor.commons.helper.DeviceManager;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.FileUtils;
import com.galralor.desktop.base.BaseRecyclerViewAdapter;
import com.galralor.desktop.base.SuperViewHolder;
import com.galralor.iktv.R;
import com.galralor.iktv.config.Constants;
import com.galralor.iktv.entity.FileItem;

import java.util.List;

public class FileItemAdapter extends BaseRecyclerViewAdapter<FileItem> {
    private static final String TAG = FileItemAdapter.class.getSimpleName();

    private static final boolean DEBUG = false;

    /**
     * Payload codes read by the payload bind; the value passed with a notify call must be one of
     * these ints.
     */
    public static final int PAYLOAD_UPDATE_CHECK_BOX_VISIBILITY = 0;
    public static final int PAYLOAD_UPDATE_CHECK_BOX_STATE = 1;
    public static final int PAYLOAD_SET_ITEM_FOCUSED = 10;

    private final Context mContext;
    /**
     * Root paths of storage devices, matched with List.contains; a row whose path equals one of
     * them is labelled as a device, not by file name.
     */
    private final List<String> mDevices;

    /**
     * Decides whether the checkbox shows; changing it refreshes no rows by itself.
     */
    private boolean mSelectMode;

    /**
     * Set on each onCreateItemViewHolder call; until a row has been created it is null and
     * setFirstItemFocus does nothing.
     */
    private ViewGroup mParent;

    public FileItemAdapter(Context context, List<String> devices) {
        mContext = context;
        mDevices = devices;
        mSelectMode = false;
    }

    @Override
    protected SuperViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        mParent = parent;

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.list_item_file, parent, false);
        TextView tvLabel = itemView.findViewById(R.id.tv_label);
        tvLabel.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        // Rows must be focusable so D-pad navigation can land on them.
        itemView.setFocusable(true);
        return new SuperViewHolder(itemView);
    }

    @Override
    protected void onBindItemViewHolder(SuperViewHolder holder, int position) {
        FileItem fileItem = getDataList().get(position);

        ImageView ivIcon = holder.getView(R.id.iv_icon);
        // Any non-file entry gets the folder icon whatever its type; files switch on the type
        // constant, and an unknown type falls back to the app icon.
        if(!fileItem.isFile()) {
            ivIcon.setImageResource(R.drawable.ic_local_file);
        } else {
            switch (fileItem.getType()) {
                case Constants.FILE_TYPE_PICTURE:
                    ivIcon.setImageResource(R.drawable.ic_image);
                    break;
                case Constants.FILE_TYPE_MUSIC:
                    ivIcon.setImageResource(R.drawable.ic_music);
                    break;
                case Constants.FILE_TYPE_VIDEO:
                    ivIcon.setImageResource(R.drawable.ic_video);
                    break;
                default:
                    ivIcon.setImageResource(R.drawable.ic_app);
                    break;
            }
        }

        TextView tvLabel = holder.getView(R.id.tv_label);
        String path = fileItem.getPath();
        String label;
        // A device root is named by kind: a USB path gets its alias, and an internal or external
        // card gets its string only while mounted. A card that is not mounted, or any other root,
        // gets an empty label.
        if(!mDevices.contains(path)) {
            label = FileUtils.getName(fileItem.getPath(), true);
        } else {
            if(DeviceManager.isUsb(mContext, path)) {
                label = DeviceManager.getUsbDeviceAlias(mContext, path);
            } else if(DeviceManager.isInternalCard(path) && DeviceManager.isDeviceMounted(mContext, path)) {
                label = mContext.getString(R.string.device_internal_card);
            } else if(DeviceManager.isExternalCard(path) && DeviceManager.isDeviceMounted(mContext, path)) {
                label = mContext.getString(R.string.device_external_card);
            } else {
                label = "";
            }
        }
        tvLabel.setText(label);

        CheckBox cbState = holder.getView(R.id.cb_state);
        // Recycled views keep the last row's check state, so each bind copies the item's flag back
        // into the box.
        if(isSelectMode()) {
            cbState.setVisibility(View.VISIBLE);
            cbState.setChecked(fileItem.isChecked());
        } else {
            cbState.setVisibility(View.GONE);
        }

        // Focus is requested whenever position 0 is bound, so scrolling back to the top also pulls
        // focus onto the first row.
        if(position == 0) {
            holder.itemView.requestFocus();
        }
    }

    @Override
    protected void onBindItemViewHolder(SuperViewHolder holder, int position, List<Object> payloads) {
        // With no payload this method changes nothing.
        if(CollectionUtils.isEmpty(payloads)) {
            return;
        }

        // Only the first payload is read, so when several notifications are merged for one row,
        // the later codes are not applied.
        int payload = (int) payloads.get(0);
        CheckBox cbState = holder.getView(R.id.cb_state);
        if(PAYLOAD_UPDATE_CHECK_BOX_VISIBILITY == payload) {
            cbState.setVisibility(isSelectMode() ? View.VISIBLE : View.GONE);
            // Toggling visibility also unchecks the box, so every row shows unchecked on entering
            // or leaving select mode, whatever the items' checked flags hold.
            cbState.setChecked(false);
        } else if(PAYLOAD_UPDATE_CHECK_BOX_STATE == payload) {
            cbState.setChecked(getDataList().get(position).isChecked());
        }
    }

    public void setSelectMode(boolean activated) {
        mSelectMode = activated;
    }

    public boolean isSelectMode() {
        return mSelectMode;
    }

    /**
     * Child index 0 of the parent is the first laid-out row, which is data position 0 only when
     * the list is scrolled to the top.
     */
    public void setFirstItemFocus() {
        if(mParent != null && mParent.getChildCount() > 0) {
            View firstItem = mParent.getChildAt(0);
            firstItem.setFocusable(true);
            firstItem.requestFocus();
        }
    }
}
