/*
 * Lists remote users in a full-height panel on the window's end edge and lets the user delete one
 * after confirming. onCreate binds views, sizes the window, wires item clicks, and loads users
 * from CommonManager on an IO thread, showing them on the main thread. A click opens a confirm
 * dialog. Confirming removes the user from storage and, on success, from the list, then posts a
 * removal event on RxBus. Every subscription goes into one CompositeDisposable, which dismiss
 * disposes.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.app.CustomAlertDialog;
import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.adapter.RemotUserAdapter;
import com.galralor.iktv.entity.RemoteUser;
import com.galralor.iktv.helper.CommonManager;
import com.galralor.iktv.mdns.MDNSEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RemoteUsersDialog extends Dialog {
    private static final String TAG = RemoteUsersDialog.class.getSimpleName();
    private final CompositeDisposable mCompositeDisposable;
    /**
     * Backs the list. Item click positions index into it, and deletions remove from it before the
     * adapter is told to refresh.
     */
    private final List<RemoteUser> mRemoteUsers;
    private RemotUserAdapter mRemotUserAdapter;
    private final Context mContext;
    /**
     * Kept so that another click while a confirmation is showing does nothing.
     */
    private CustomAlertDialog mDeleteConfirmDialog;
    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.list_view)
    ListView mListView;

    public RemoteUsersDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.mCompositeDisposable = new CompositeDisposable();
        this.mRemoteUsers = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remote_users);
        ButterKnife.bind(this);
        config();
        initView();
        getRemoteUsers();
    }

    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setWindowAnimations(R.style.RemoteUserDialogAnimationStyle);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = mContext.getResources().getDimensionPixelSize(R.dimen.remote_user_dialog_width);
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.END);
    }

    private void initView() {
        this.mTitleText.setTypeface(StyleManager.getInstance(mContext).getTypeface(), Typeface.BOLD);
        // position is used directly as an index, so mRemoteUsers must stay in the order the
        // adapter shows.
        this.mListView.setOnItemClickListener((parent, view, position, id) -> showDeleteConfirmDialog(mRemoteUsers.get(position)));
    }

    private void getRemoteUsers() {
        mCompositeDisposable.add(CommonManager.getInstance(mContext)
                .getRemoteUsers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(remoteUsers -> {
                    LogUtils.debug(TAG, "remote users: " + remoteUsers);

                    // Each result replaces the list contents and gets a new adapter. An error only
                    // logs and leaves the list as it was.
                    mRemoteUsers.clear();
                    mRemoteUsers.addAll(remoteUsers);
                    mRemotUserAdapter = new RemotUserAdapter(mContext, mRemoteUsers);
                    mListView.setAdapter(mRemotUserAdapter);
                }, error -> {
                    LogUtils.error(TAG, "Failed to getRemoteUsers", error);
                }));
    }

    private void showDeleteConfirmDialog(RemoteUser remoteUser) {
        // Prevents stacked confirmations. A confirmation that is no longer showing is replaced by
        // a new one for the clicked user.
        if (mDeleteConfirmDialog != null && mDeleteConfirmDialog.isShowing()) {
            return;
        }

        mDeleteConfirmDialog = new CustomAlertDialog(mContext, R.style.DarkDialogStyle,
                mContext.getString(R.string.msg_delete_remote_user, remoteUser.getNickName()), v -> {
            // The delete runs asynchronously, so the confirmation closes right away without
            // waiting for it.
            deleteRemoteUser(remoteUser);
            mDeleteConfirmDialog.dismiss();
        });
        mDeleteConfirmDialog.show();
    }

    private void deleteRemoteUser(RemoteUser remoteUser) {
        mCompositeDisposable.add(Observable
                .create(emitter -> {
                    // Storage removal runs off the main thread. A positive return counts as
                    // success.
                    emitter.onNext(CommonManager.getInstance(mContext).removeRemoteUser(remoteUser) > 0);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.debug(TAG, "Delete remoteUser result: " + result);
                    // The value arrives as Object from Observable.create, hence the cast.
                    if ((boolean) result) {
                        mRemoteUsers.remove(remoteUser);
                        mRemotUserAdapter.notifyDataSetChanged();
                        // Posted only after a successful removal, carrying the user's nickname.
                        RxBus.getInstance().post(new MDNSEvent.removeRemoteUserEvent(remoteUser.getNickName()));
                    } else {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_delete_remote_user_error);
                    }
                }, error -> {
                    LogUtils.error(TAG, "Failed to deleteRemoteUser", error);
                }));
    }

    @Override
    public void dismiss() {
        // Disposing after the dialog closes stops pending load or delete callbacks from touching
        // the list and adapter afterwards.
        super.dismiss();
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }
}
