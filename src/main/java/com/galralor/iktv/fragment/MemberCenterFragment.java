/*
 * Runs a membership screen that shows the signed-in user, their membership state, the purchasable
 * member levels and each level's pay options, and lets the user sign in by QR code, sign out and
 * place an order. Data arrives through two RxBus subscriptions made in onCreate: user updates go
 * to updateUserInfo, and level lists go to updateMemberInfo, which builds a segmented bar whose
 * selection rebuilds the pay views. The pay view the user taps is kept in mSelMemberPayView and
 * read by orderMember. Sign-in is a chain of asynchronous steps: login, then an auth parameter
 * request, then startAuth showing a QR code, then onAuthFinish, then a user info request, then
 * loginByWeChat. Every callback in these chains first checks mContext, which onDetach clears.
 */
package com.galralor.iktv.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.desktop.helper.GlideApp;
import com.galralor.iktv.R;
import com.galralor.iktv.dialog.AdvancedProgressDialog;
import com.galralor.iktv.dialog.ConfirmDialog;
import com.galralor.iktv.dialog.DisplayImageDialog;
import com.galralor.iktv.dialog.OrderDetailsDialog;
import com.galralor.iktv.entity.MemberCard;
import com.galralor.iktv.entity.MemberLevel;
import com.galralor.iktv.entity.MemberOrder;
import com.galralor.iktv.entity.MemberPay;
import com.galralor.iktv.entity.User;
import com.galralor.iktv.event.MemberEvent;
import com.galralor.iktv.helper.MemberManager;
import com.galralor.iktv.ui.MemberPayView;
import com.galralor.iktv.ui.SegmentedBar;
import com.galralor.iktv.wxapi.AuthParameter;
import com.galralor.iktv.wxapi.WeChatManager;
import com.galralor.iktv.wxapi.response.UserInfo;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * onTouch returns true, so every touch delivered to this fragment as a listener is consumed.
 */
public class MemberCenterFragment extends Fragment implements View.OnTouchListener {
    private final static String TAG = "MemberCenterFragment";
    private final static boolean DEBUG = false;

    @BindView(R.id.task_bar_title)
    TextView mTitleText;
    @BindView(R.id.avatar)
    ImageView mAvatarImageView;
    @BindView(R.id.user_name)
    TextView mUserNameText;
    @BindView(R.id.member_icon)
    ImageView mMemberIcon;
    @BindView(R.id.member_name)
    TextView mMemberNameText;
    @BindView(R.id.member_description_text)
    TextView mMemberDescriptionText;
    @BindView(R.id.b_member_privilege)
    Button mMemberPrivilegeBtn;
    @BindView(R.id.b_login)
    Button mLoginBtn;
    @BindView(R.id.b_logout)
    Button mLogoutBtn;
    @BindView(R.id.b_member_order)
    Button mOrderBtn;
    @BindView(R.id.segmented_control)
    ViewGroup mMemberLevelsContainer;
    @BindView(R.id.member_pays)
    LinearLayout mMemberPaysContainer;

    /**
     * Host activity, set in onAttach and cleared in onDetach; it serves as the Context for
     * resources, dialogs, Glide and the manager calls, and its null state marks the fragment as
     * detached for late callbacks.
     */
    private Activity mContext;

    /**
     * Levels shown in the segmented bar, in the order they arrived in the last non-empty
     * UpdateMemberLevelsEvent, keeping only entries whose level is above 0.
     */
    private List<MemberLevel> mMemberLevels;
    /**
     * Orders pay options by month count, largest first, before they are laid out.
     */
    private Comparator<MemberPay> mMemberPayComparator;
    /**
     * The pay view the user last tapped, or null when none is selected; updateMemberPayViews
     * resets it whenever the views are rebuilt.
     */
    private MemberPayView mSelMemberPayView;

    private CompositeDisposable mCompositeDisposable;

    /**
     * Created lazily on the first startAuth and reused for later sign-ins; stopAuth acts on it
     * only if it exists.
     */
    private IDiffDevOAuth mDiffDevOAuth;

    /**
     * The dialog that shows sign-in progress and then the QR code or a result image; each update
     * helper checks that it is still showing before it touches it.
     */
    private DisplayImageDialog mLoginProgressDialog;
    private AdvancedProgressDialog mProgressDialog;
    private OrderDetailsDialog mOrderDetailsDialog;
    /**
     * The progress dialog shown while an order request is in flight; it is closed before the order
     * details dialog opens.
     */
    private DisplayImageDialog mOrderMemberProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.verbose(TAG, "onCreate......");

        // initData must run before subscribeEvents, because the level handler writes into
        // mMemberLevels.
        initData();
        subscribeEvents();
    }

    private void initData() {
        mCompositeDisposable = new CompositeDisposable();

        mMemberLevels = new ArrayList<>();
        // Subtracting b from a gives a descending sort: for a with 3 months and b with 12, the
        // result is 9, which is positive, so b is placed before a, and a list of 1, 12, 3 becomes
        // 12, 3, 1.
        mMemberPayComparator = (MemberPay a, MemberPay b) -> b.getMonth() - a.getMonth();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.verbose(TAG, "onCreateView......");

        View view = inflater.inflate(R.layout.fragment_member_center, container, false);
        // Binds the @BindView fields and the @OnClick handler, so every view field is null until
        // this has run.
        ButterKnife.bind(this, view);

        view.setOnClickListener((View v) -> {
            // Get system focus, prevent to click backgourn ui item
            LogUtils.debug(TAG, "Get system focus, prevent to click backgourn ui item");
        });

        // mContext is already set here, because onAttach runs before onCreateView.
        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();
        mTitleText.setTypeface(typeface);
        mUserNameText.setTypeface(typeface);
        mMemberNameText.setTypeface(typeface);
        mMemberDescriptionText.setTypeface(typeface);
        mMemberPrivilegeBtn.setTypeface(typeface);
        mLoginBtn.setTypeface(typeface);
        mLogoutBtn.setTypeface(typeface);
        mOrderBtn.setTypeface(typeface);

        mLoginBtn.setOnClickListener((View v) -> {
            // The button label doubles as the login state: updateUserInfo sets it to
            // switch_account when a user is present, and only then does a tap ask for confirmation
            // before login starts again.
            if (getString(R.string.switch_account).contentEquals(mLoginBtn.getText())) {
                showSwitchAccountConfirmDialog();
            } else {
                login();
            }
        });

        mLogoutBtn.setOnClickListener((View v) -> {
            showLogoutConfirmDialog();
        });

        mOrderBtn.setOnClickListener((View v) -> {
            orderMember();
        });

        mTitleText.setText(R.string.title_member_center);
        // Fills the pay row with placeholders until a level list arrives.
        updateMemberPayViews(null);

        return view;
    }

    private void subscribeEvents() {
        subscribeUpdateUserEvent();
        subscribeUpdateMemberLevelsEvent();
    }

    private void subscribeUpdateUserEvent() {
        // The handler runs on whatever thread RxBus delivers on and calls updateUserInfo directly.
        // The disposable is filed under this fragment, so unRegisterSubscribe(this) in onDestroy
        // releases it.
        Disposable disposable = RxBus.getInstance().registerSubscribe(MemberEvent.UpdateUserEvent.class,
                (MemberEvent.UpdateUserEvent action) -> {
                    User user = action.getUser();
                    LogUtils.debug(TAG, "Handle UpdateUserEvent, User： " + user);

                    updateUserInfo(user);
                }, (Throwable throwable) -> {
                    LogUtils.error(TAG, "Handle MemberEvent.UpdateUserEvent error", throwable);
                });
        RxBus.getInstance().addDisposable(this, disposable);
    }

    private void subscribeUpdateMemberLevelsEvent() {
        Disposable disposable = RxBus.getInstance().registerSubscribe(MemberEvent.UpdateMemberLevelsEvent.class,
                (MemberEvent.UpdateMemberLevelsEvent action) -> {
                    List<MemberLevel> memberLevels = action.getMemberLevels();
                    LogUtils.debug(TAG, "Handle UpdateMemberLevelsEvent, MemberLevels： " + memberLevels);

                    // An empty or null list leaves the previous levels in place, but the bar and
                    // the pay views are still rebuilt from them below.
                    if (!CollectionUtils.isEmpty(memberLevels)) {
                        mMemberLevels.clear();
                        for (MemberLevel memberLevel : memberLevels) {
                            // Level 0 is never offered in the bar; updateUserInfo treats a card at
                            // level 0 as a prompt to become a member.
                            if (memberLevel.getLevel() > 0) {
                                mMemberLevels.add(memberLevel);
                            }
                        }
                    }

                    updateMemberInfo();
                }, (Throwable throwable) -> {
                    LogUtils.error(TAG, "Handle MemberEvent.UpdateMemberLevelsEvent error", throwable);
                });
        RxBus.getInstance().addDisposable(this, disposable);
    }

    /**
     * Builds the header in three cases: no user (logged-out view), a user without a usable card or
     * level (account error text in the error colour), and a user with a level (name, icon and a
     * status line). It ends by setting the login and logout buttons to match.
     */
    private void updateUserInfo(User user) {
        if (user == null) {
            GlideApp.with(mContext)
                    .load(R.drawable.ic_avatar)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_avatar)
                            .error(R.drawable.ic_avatar)
                            .circleCrop())
                    .into(mAvatarImageView);

            mUserNameText.setText(R.string.def_user_name);

            ViewUtils.setViewShown(false, mMemberNameText);
            ViewUtils.setViewShown(false, mMemberIcon);
            mMemberDescriptionText.setText(R.string.msg_member_description_user_not_logged);
            mMemberDescriptionText.setTextColor(mContext.getResources().getColor(R.color.member_description));
        } else {
            // Both branches are cast to Object so the ternary has one type for Glide's load; an
            // empty avatar URL falls back to the bundled default image.
            GlideApp.with(mContext)
                    .load(!TextUtils.isEmpty(user.getAvatarUrl()) ? (Object) user.getAvatarUrl() : (Object) R.drawable.ic_avatar)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_avatar)
                            .error(R.drawable.ic_avatar)
                            .circleCrop())
                    .into(mAvatarImageView);

            mUserNameText.setText(user.getUserName());

            // A missing card and a card without a level produce the same account error text.
            MemberCard memberCard = user.getMemberCard();
            if (memberCard == null) {
                ViewUtils.setViewShown(false, mMemberNameText);
                ViewUtils.setViewShown(false, mMemberIcon);
                mMemberDescriptionText.setText(R.string.msg_member_description_user_account_error);
                mMemberDescriptionText.setTextColor(mContext.getResources().getColor(R.color.member_description_error));
            } else {
                MemberLevel memberLevel = memberCard.getMemberLevel();
                if (memberLevel == null) {
                    ViewUtils.setViewShown(false, mMemberNameText);
                    ViewUtils.setViewShown(false, mMemberIcon);
                    mMemberDescriptionText.setText(R.string.msg_member_description_user_account_error);
                    mMemberDescriptionText.setTextColor(mContext.getResources().getColor(R.color.member_description_error));
                } else {
                    // The name view is shown only for a non-empty name. When the name is empty,
                    // the view is left in whatever state an earlier call gave it.
                    if (!TextUtils.isEmpty(memberLevel.getName())) {
                        mMemberNameText.setText(memberLevel.getName());
                        // Levels 1 to 5 each get their own colour; any other value, such as 0 or
                        // 6, gets the generic member_level colour.
                        if (memberLevel.getLevel() == 1) {
                            mMemberNameText.setTextColor(mContext.getResources().getColor(R.color.member_level_1));
                        } else if (memberLevel.getLevel() == 2) {
                            mMemberNameText.setTextColor(mContext.getResources().getColor(R.color.member_level_2));
                        } else if (memberLevel.getLevel() == 3) {
                            mMemberNameText.setTextColor(mContext.getResources().getColor(R.color.member_level_3));
                        } else if (memberLevel.getLevel() == 4) {
                            mMemberNameText.setTextColor(mContext.getResources().getColor(R.color.member_level_4));
                        } else if (memberLevel.getLevel() == 5) {
                            mMemberNameText.setTextColor(mContext.getResources().getColor(R.color.member_level_5));
                        } else {
                            mMemberNameText.setTextColor(mContext.getResources().getColor(R.color.member_level));
                        }
                        ViewUtils.setViewShown(true, mMemberNameText);
                    }

                    // The icon is loaded with centerInside, without cropping. As with the name, an
                    // empty URL leaves the icon view unchanged.
                    if (!TextUtils.isEmpty(memberLevel.getIconUrl())) {
                        GlideApp.with(mContext)
                                .load(memberLevel.getIconUrl())
                                .apply(new RequestOptions().centerInside())
                                .into(mMemberIcon);
                        ViewUtils.setViewShown(true, mMemberIcon);
                    }

                    // Level 0 is checked before the expiry flag, so a level-0 card shows the
                    // become-member text even when it is marked expired.
                    if (memberLevel.getLevel() == 0) {
                        mMemberDescriptionText.setText(R.string.msg_member_description_become_vip);
                        mMemberDescriptionText.setTextColor(mContext.getResources().getColor(R.color.member_description));
                    } else {
                        // The expired flag decides on its own; the end date is read only for cards
                        // that are not expired.
                        if (memberCard.getExpired()) {
                            mMemberDescriptionText.setText(getString(R.string.msg_member_description_member_expired));
                            mMemberDescriptionText.setTextColor(mContext.getResources().getColor(R.color.member_description_expired));
                        } else {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
                            Date endDate = memberCard.getEndTime();
                            LogUtils.debug(TAG, "endTime: " + sdf.format(endDate));

                            // Remind the user 7 days before the membership ends
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(endDate);
                            // Subtracting 7 from the day can go below 1. The default lenient
                            // Calendar normalizes that, so an end on the 3rd gives day -4, which
                            // becomes the date seven days earlier in the previous month.
                            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 7);
                            Date remindDate = calendar.getTime();
                            LogUtils.debug(TAG, "remindDate: " + sdf.format(remindDate));

                            // Once now is past the remind date, the reminder text is shown instead
                            // of the deadline. For an end eight days away the remind date is
                            // tomorrow, so the deadline text shows; for an end five days away the
                            // reminder shows.
                            if (remindDate.before(new Date())) {
                                mMemberDescriptionText.setText(getString(R.string.msg_member_description_member_expire_remind));
                                mMemberDescriptionText.setTextColor(mContext.getResources().getColor(R.color.member_description_expire_remind));
                            } else {
                                // The deadline string is formatted with the end date as yyyy/MM/dd
                                // in the device locale.
                                mMemberDescriptionText.setText(getString(R.string.msg_member_description_member_deadline, sdf.format(endDate)));
                                mMemberDescriptionText.setTextColor(mContext.getResources().getColor(R.color.member_description));
                            }
                        }
                    }
                }
            }
        }

        // This label is what the login click listener compares against switch_account.
        mLoginBtn.setText(user != null ? R.string.switch_account : R.string.login);
        ViewUtils.setViewShown(user != null, mLogoutBtn);
    }

    /**
     * With no levels, the bar is removed and hidden and the pay row falls back to placeholders.
     * Otherwise each level becomes a bar item that carries its level number, which the click
     * handler uses to find the level again.
     */
    private void updateMemberInfo() {
        if (CollectionUtils.isEmpty(mMemberLevels)) {
            mMemberLevelsContainer.removeAllViews();
            ViewUtils.setViewShown(false, mMemberLevelsContainer);

            updateMemberPayViews(null);
        } else {
            List<SegmentedBar.Item> items = new ArrayList<>();
            for (MemberLevel memberLevel : mMemberLevels) {
                // The level number is stored as the item's "what" value and matched back in the
                // item click handler.
                items.add(new SegmentedBar.Item(memberLevel.getName(), memberLevel.getLevel()));
            }

            ViewUtils.setViewShown(true, mMemberLevelsContainer);
            updateMemberLevelSegmentedControl(items);
        }
    }

    /**
     * Replaces any earlier bar with a new one whose first item is selected, then shows the pay
     * options of mMemberLevels' first level so the row matches that selection. It is called only
     * when mMemberLevels is non-empty, so get(0) has an element.
     */
    private void updateMemberLevelSegmentedControl(List<SegmentedBar.Item> items) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Resources resources = getResources();
        SegmentedBar segmentedBar = new SegmentedBar(new SegmentedBar.Builder(mContext)
                .setItemWidth(resources.getDimensionPixelSize(R.dimen.member_level_segmented_control_item_width))
                .setItemHeight(resources.getDimensionPixelSize(R.dimen.member_level_segmented_control_item_height))
                .setSliderHeight(resources.getDimensionPixelSize(R.dimen.member_level_segmented_control_slider_height))
                .setTextSize(resources.getDimensionPixelSize(R.dimen.member_level_segmented_control_text_size))
                .setTextColor(resources.getColor(R.color.member_level_segmented_control_text_color))
                .setBarBackgroundResource(R.drawable.bg_segmented_control_member_level)
                .setSliderBackgroundResource(R.drawable.bg_segmented_control_slider_member_level)
                .setItems(items)
                .setCurrentItem(0)
                .setOnItemClickListener((SegmentedBar.Item item) -> {
                    LogUtils.debug(TAG, "Select item = " + String.valueOf(item));

                    MemberLevel selectedMemberLevel = null;
                    for (MemberLevel memberLevel : mMemberLevels) {
                        // A match is found by level number only; if two levels shared a number,
                        // the first one in the list would win.
                        if (memberLevel.getLevel() == item.getWhat()) {
                            selectedMemberLevel = memberLevel;
                            break;
                        }
                    }

                    // A click whose number matches no stored level leaves the current pay views as
                    // they are.
                    if (selectedMemberLevel != null) {
                        updateMemberPayViews(selectedMemberLevel);
                    }
                }));

        mMemberLevelsContainer.removeAllViews();
        mMemberLevelsContainer.addView(segmentedBar, layoutParams);

        updateMemberPayViews(mMemberLevels.get(0));
    }

    /**
     * Rebuilds the pay row for one level. A null level, or a level with no pays, gives exactly
     * four placeholder views. Otherwise each pay, sorted by descending month count, becomes a
     * clickable MemberPayView labelled with the level name.
     */
    private void updateMemberPayViews(MemberLevel memberLevel) {
        LinearLayout.LayoutParams layoutParms = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // One LayoutParams object with equal left and right margins is used for every child in the
        // row.
        layoutParms.leftMargin =
                layoutParms.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.member_pay_view_margin_se);

        // Clearing the container drops the old views, so the old selection is cleared too and
        // orderMember cannot use a pay that is no longer shown.
        mMemberPaysContainer.removeAllViews();
        mSelMemberPayView = null;

        String memberLevelName = "";
        List<MemberPay> memberPays = new ArrayList<>();
        if (memberLevel != null) {
            // The pays are copied into a local list, so the sort below does not reorder the
            // level's own list.
            memberPays.addAll(memberLevel.getMemberPays());
            if (!TextUtils.isEmpty(memberLevel.getName())) {
                memberLevelName = memberLevel.getName();
            }
        }

        if (CollectionUtils.isEmpty(memberPays)) {
            // The placeholder count is fixed at 4, whatever the number of pays the next level has.
            for (int i = 0; i < 4; ++i) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.member_pay_view_placeholder, null);
                mMemberPaysContainer.addView(view, layoutParms);
            }
        } else {
            Collections.sort(memberPays, mMemberPayComparator);

            for (MemberPay memberPay : memberPays) {
                MemberPayView memberPayView = new MemberPayView(mContext)
                        .setPrice(memberPay.getPrice())
                        .setOriginalPrice(memberPay.getOriginalPrice())
                        .setMonth(memberPay.getMonth())
                        .setCornerMark(memberPay.getTag())
                        .setLabel(memberLevelName);
                // The MemberPay is stored as the view's tag; orderMember reads it back from there.
                memberPayView.setTag(memberPay);
                // Single selection: tapping a view deselects the previous one and records the new
                // one, and tapping the same view again leaves it selected.
                memberPayView.setOnClickListener((View v) -> {
                    if (mSelMemberPayView != null) {
                        mSelMemberPayView.setSelected(false);
                    }

                    mSelMemberPayView = memberPayView;
                    memberPayView.setSelected(true);
                });

                mMemberPaysContainer.addView(memberPayView, layoutParms);
            }
        }
    }

    /**
     * Starts the sign-in chain. With no network it shows a toast and opens no dialog. Otherwise it
     * opens the login dialog, which does nothing if already showing, and requests auth parameters.
     * A null result ends in the error image, and a valid result moves on to startAuth.
     */
    public void login() {
        if (!DeviceUtils.isNetworkConnected(mContext)) {
            LogUtils.error(TAG, "switchAccountBtn error, network is not connected.");
            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_network_unconnected);
            return;
        }

        showLoginProgressDialog();

        WeChatManager.getInstance(mContext).getAuthParameter((int errCode, String errMsg, AuthParameter authParameter) -> {
            LogUtils.debugOB(TAG, "authParameter: " + authParameter);
            if (mContext == null) {
                return;
            }

            if (authParameter == null) {
                updateLoginProgressDialogImage(R.drawable.def_error_image, R.string.msg_get_auth_parameter_error);
            } else {
                updateLoginProgressDialogProgressMsg(mContext.getString(R.string.msg_authing));
                startAuth(authParameter);
            }
        });
    }

    /**
     * Signs out after a network check, showing the shared progress dialog. On errCode 0 the header
     * is reset to the logged-out view; the dialog is closed in both cases before the result toast.
     */
    public void logout() {
        if (!DeviceUtils.isNetworkConnected(mContext)) {
            LogUtils.error(TAG, "loginByWeChat error, network is not connected.");
            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_network_unconnected);
            return;
        }

        showProgressDialog(mContext.getString(R.string.msg_logouting));

        MemberManager.getInstance().logout(mContext, (int errCode, String errMsg, Object result) -> {
            if (mContext == null) {
                return;
            }
            // Only errCode 0 counts as success; the header is reset here directly rather than
            // waiting for an event.
            if (errCode == 0) {
                updateUserInfo(null);

                closeProgressDialog();

                CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_logout_success);
            } else {
                closeProgressDialog();

                CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_logout_error);
            }
        });
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }


    /**
     * Starts a QR-code authorization with the fetched parameters. The listener shows the QR image
     * in the login dialog. When it finishes, it exchanges the auth code for user info and passes
     * valid info to loginByWeChat; every failure path stops the session and shows an error image.
     */
    private void startAuth(AuthParameter authParameter) {
        if (mDiffDevOAuth == null) {
            mDiffDevOAuth = DiffDevOAuthFactory.getDiffDevOAuth();
        }

        // Stopping the session and removing listeners first means a repeated login does not leave
        // an earlier session reporting into the dialog.
        mDiffDevOAuth.stopAuth();
        mDiffDevOAuth.removeAllListeners();

        mDiffDevOAuth.auth(authParameter.getAppId(), authParameter.getScope(),
                authParameter.getNonceStr(), authParameter.getTimeStamp(),
                authParameter.getSignature(), new OAuthListener() {

                    @Override
                    public void onAuthGotQrcode(String s, byte[] bytes) {
                        LogUtils.info(TAG, "onAuthGotQrcode......");
                        if (bytes != null)
                            LogUtils.debug(TAG, "Image buffer's size = " + bytes.length);

                        // A null or empty buffer is treated as a failure and ends the session at
                        // once, instead of showing an empty image.
                        if (bytes != null && bytes.length > 0) {
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            updateLoginProgressDialogImage(bitmap, mContext.getString(R.string.msg_scan_wx_qrcode_to_login));
                        } else {
                            LogUtils.error(TAG, "QR Code buffer is emtpy");
                            stopAuth();

                            updateLoginProgressDialogImage(R.drawable.def_error_image, R.string.msg_auth_error);
                        }
                    }

                    @Override
                    public void onQrcodeScanned() {
                        LogUtils.info(TAG, "onQrcodeScanned...");
                    }

                    @Override
                    public void onAuthFinish(OAuthErrCode oAuthErrCode, String authCode) {
                        LogUtils.debugOB(TAG, "errCode: " + oAuthErrCode.getCode() + ", authCode: " + authCode);

                        // A non-zero error code or an empty auth code both count as failure.
                        if (oAuthErrCode.getCode() != 0 || TextUtils.isEmpty(authCode)) {
                            stopAuth();

                            updateLoginProgressDialogImage(R.drawable.def_error_image, R.string.msg_auth_error);
                            return;
                        }

                        // The session is stopped in every branch of this callback, including when
                        // the fragment has already detached.
                        WeChatManager.getInstance(mContext).getUserInfo(authCode, (int errCode, String errMsg, UserInfo userInfo) -> {
                            LogUtils.debugOB(TAG, "userInfo: " + userInfo);
                            if (mContext == null) {
                                stopAuth();
                                return;
                            }

                            stopAuth();

                            // Both the unionid and the openid must be non-empty before the server
                            // login is attempted.
                            if (userInfo == null || TextUtils.isEmpty(userInfo.getUnionid())
                                    || TextUtils.isEmpty(userInfo.getOpenid())) {
                                updateLoginProgressDialogImage(R.drawable.def_error_image, R.string.msg_get_user_info_error);
                            } else {
                                updateLoginProgressDialogProgressMsg(mContext.getString(R.string.msg_loging));
                                loginByWeChat(userInfo);
                            }
                        });
                    }
                });
    }

    /**
     * Safe to call before any sign-in has started: with no OAuth object created yet, it does
     * nothing. It is called from the dialog's dismiss listener and from onDestroy, as well as from
     * the failure paths.
     */
    private void stopAuth() {
        if (mDiffDevOAuth != null) {
            mDiffDevOAuth.stopAuth();
            mDiffDevOAuth.removeAllListeners();
        }
    }

    private void loginByWeChat(UserInfo userInfo) {
        LogUtils.verbose(TAG, "login.......");

        // On success the header is filled straight from the returned user, then the dialog shows
        // the success image and is closed with status 1. A non-zero errCode or a null user shows
        // the login error image and leaves the dialog open.
        MemberManager.getInstance().loginByWeChat(mContext, userInfo, (int errCode, String errMsg, User user) -> {
            if (mContext == null) {
                return;
            }
            if (errCode != 0 || user == null) {
                updateLoginProgressDialogImage(R.drawable.def_error_image, R.string.msg_login_error);
            } else {
                updateUserInfo(user);

                updateLoginProgressDialogImage(R.drawable.def_success_image, R.string.msg_login_success);
                closeLoginProgressDialog(1);
            }
        });
    }

    /**
     * Places an order for the selected pay option. The user is read from MemberManager rather than
     * from the screen. Each missing precondition (no user, no selected view, no tag) only shows a
     * toast and sends no request.
     */
    private void orderMember() {
        User user = MemberManager.getInstance().getUser();
        if (user == null) {
            CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_order_error_user_logout);
            return;
        }

        if (mSelMemberPayView == null) {
            CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_order_error_unselect_member_pay);
            return;
        }

        MemberPay selectMemberPay = (MemberPay) mSelMemberPayView.getTag();
        if (selectMemberPay == null) {
            CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_order_error_unselect_member_pay);
            return;
        }

        showOrderMemberProgressDialog();

        // The order needs both the pay id and the user's number. A null or invalid order closes
        // the progress dialog with status 3 after showing the error image; a valid one closes it
        // with status 0 and opens the details dialog.
        MemberManager.getInstance().orderMember(mContext, selectMemberPay.getId(),
                user.getNumber(), (int errCode, String errMsg, MemberOrder memberOrder) -> {
                    LogUtils.debug(TAG, "memberOrder: " + memberOrder);
                    if (mContext == null) {
                        return;
                    }

                    if (memberOrder == null || !memberOrder.isValid()) {
                        LogUtils.error(TAG, "orderMember error");

                        updateOrderMemberProgressDialogImage(R.drawable.def_error_image, R.string.msg_order_error);
                        closeOrderMemberProgressDialog(3);
                    } else {
                        closeOrderMemberProgressDialog(0);

                        showMemberOrderDetailsDialog(memberOrder);
                    }
                });
    }

    private boolean isLoginProgressDialogShowing() {
        return mLoginProgressDialog != null && mLoginProgressDialog.isShowing();
    }

    private void showLoginProgressDialog() {
        // Reuses an already showing dialog, so a second login tap while one is open neither resets
        // its message nor registers a second dismiss listener.
        if (isLoginProgressDialogShowing()) {
            return;
        }

        mLoginProgressDialog = new DisplayImageDialog(mContext, R.style.LoginProgressDialogStyle,
                DisplayImageDialog.Theme.LIGHT, DisplayImageDialog.ProgressColor.BLUE);
        mLoginProgressDialog.setTitle(mContext.getString(R.string.title_login));
        mLoginProgressDialog.setProgressMessage(mContext.getString(R.string.msg_get_auth_parameter));

        // Dismissing the dialog, by the user or by closeDialog, also ends any QR session still
        // running.
        mLoginProgressDialog.setOnDismissListener((DialogInterface dialog) -> {
            stopAuth();
        });

        mLoginProgressDialog.show();
    }

    /**
     * These update helpers ignore calls once the dialog is gone, so late callbacks after a
     * dismissal do nothing.
     */
    private void updateLoginProgressDialogProgressMsg(String progressMsg) {
        if (isLoginProgressDialogShowing()) {
            mLoginProgressDialog.updateProgressMessage(progressMsg);
        }
    }

    private void updateLoginProgressDialogImage(Bitmap bitmap, String imageMsg) {
        if (isLoginProgressDialogShowing()) {
            mLoginProgressDialog.updateImageAndMessage(bitmap, imageMsg);
        }
    }

    /**
     * The resource must decode to a BitmapDrawable; a vector or shape drawable here would make the
     * cast throw ClassCastException.
     */
    private void updateLoginProgressDialogImage(int resId, int stringId) {
        if (isLoginProgressDialogShowing()) {
            Drawable drawable = mContext.getResources().getDrawable(resId);
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            mLoginProgressDialog.updateImageAndMessage(bitmapDrawable.getBitmap(),
                    mContext.getString(stringId));
        }
    }

    private void closeLoginProgressDialog(int status) {
        if (isLoginProgressDialogShowing()) {
            mLoginProgressDialog.closeDialog(status);
        }
    }

    private boolean isOrderMemberProgressDialogShowing() {
        return mOrderMemberProgressDialog != null && mOrderMemberProgressDialog.isShowing();
    }

    /**
     * A new dialog is built for each order unless one is still showing.
     */
    private void showOrderMemberProgressDialog() {
        if (isOrderMemberProgressDialogShowing()) {
            return;
        }

        mOrderMemberProgressDialog = new DisplayImageDialog(mContext, R.style.OrderMemberProgressDialogStyle,
                DisplayImageDialog.Theme.LIGHT, DisplayImageDialog.ProgressColor.BLUE);
        mOrderMemberProgressDialog.setTitle(mContext.getString(R.string.title_ordering));
        mOrderMemberProgressDialog.setProgressMessage(mContext.getString(R.string.msg_ordering));

        mOrderMemberProgressDialog.show();
    }

    /**
     * The same BitmapDrawable requirement as in the login dialog applies to resId here.
     */
    private void updateOrderMemberProgressDialogImage(int resId, int stringId) {
        if (isOrderMemberProgressDialogShowing()) {
            Drawable drawable = mContext.getResources().getDrawable(resId);
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            mOrderMemberProgressDialog.updateImageAndMessage(bitmapDrawable.getBitmap(),
                    mContext.getString(stringId));
        }
    }

    private void closeOrderMemberProgressDialog(int status) {
        if (isOrderMemberProgressDialogShowing()) {
            mOrderMemberProgressDialog.closeDialog(status);
        }
    }

    private boolean isProgressDialogShowing() {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }

    /**
     * While the dialog is showing, a new call only changes its message instead of stacking a
     * second dialog.
     */
    private void showProgressDialog(String message) {
        if (isProgressDialogShowing()) {
            mProgressDialog.updateMessage(message);
            return;
        }

        mProgressDialog = new AdvancedProgressDialog(mContext, R.style.AdvancedPrgressDialogStyle,
                AdvancedProgressDialog.ProgressColor.BLUE, message, "");

        mProgressDialog.show();
    }

    private void closeProgressDialog() {
        if (isProgressDialogShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private boolean isMemberOrderDetailsDialogShowing() {
        return mOrderDetailsDialog != null && mOrderDetailsDialog.isShowing();
    }

    /**
     * Opens the order details for a valid order unless a details dialog is already showing, in
     * which case the new order is not displayed.
     */
    private void showMemberOrderDetailsDialog(MemberOrder memberOrder) {
        if (isMemberOrderDetailsDialogShowing()) {
            return;
        }

        mOrderDetailsDialog = new OrderDetailsDialog(mContext, R.style.OrderDetailsDialogStyle,
                memberOrder);
        // After the dialog closes, a successful payment makes MemberManager refresh the user; a
        // failed or cancelled payment changes nothing here.
        mOrderDetailsDialog.setOnDismissListener((DialogInterface dialog) -> {
            boolean isSuccess = mOrderDetailsDialog.paySuccess();
            LogUtils.debug(TAG, "Order pay success: " + isSuccess);

            if (isSuccess) {
                MemberManager.getInstance().forceUpdateUser(mContext);
            }
        });

        mOrderDetailsDialog.show();
    }

    private void closeMemberOrderDetailsDialog() {
        if (isMemberOrderDetailsDialogShowing()) {
            mOrderDetailsDialog.dismiss();
        }
    }

    /**
     * Sign-out happens only through the positive button; the negative button just closes the
     * dialog.
     */
    private void showLogoutConfirmDialog() {
        ConfirmDialog dialog = new ConfirmDialog(mContext, R.style.ConfirmDialogLightStyle,
                ConfirmDialog.Theme.LIGHT, ConfirmDialog.MessageType.WARN,
                mContext.getString(R.string.logout_confirm_dialog_title),
                mContext.getString(R.string.logout_confirm_dialog_msg));
        dialog.setNegativeButtonText(mContext.getString(R.string.logout_confirm_dialog_negative_text));
        dialog.setPositiveButtonText(mContext.getString(R.string.logout_confirm_dialog_positive_text));
        dialog.setPositiveClickListener((View view) -> {
            logout();
        });

        dialog.show();
    }

    /**
     * The confirmation leads into the same login flow as a first sign-in, replacing the current
     * account only if the new sign-in succeeds.
     */
    private void showSwitchAccountConfirmDialog() {
        ConfirmDialog dialog = new ConfirmDialog(mContext, R.style.ConfirmDialogLightStyle,
                ConfirmDialog.Theme.LIGHT, ConfirmDialog.MessageType.WARN,
                mContext.getString(R.string.switch_account_confirm_dialog_title),
                mContext.getString(R.string.switch_account_confirm_dialog_msg));
        dialog.setNegativeButtonText(
                mContext.getString(R.string.switch_account_confirm_dialog_negative_text));
        dialog.setPositiveButtonText(
                mContext.getString(R.string.switch_account_confirm_dialog_positive_text));
        dialog.setPositiveClickListener((View view) -> {
            login();
        });

        dialog.show();
    }

    @OnClick(R.id.b_close)
    void closePage() {
        // Pops the back stack immediately, removing this fragment if it is the top entry.
        getFragmentManager().popBackStackImmediate();
    }


    @Override
    public void onStart() {
        super.onStart();
        LogUtils.verbose(TAG, "onStart......");

        // Asks MemberManager to refresh each time the fragment starts. The RxBus subscriptions
        // from onCreate are already active, so the update events that follow reach the handlers
        // above.
        MemberManager.getInstance().update(mContext);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.verbose(TAG, "onStop......");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.verbose(TAG, "onResume......");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.verbose(TAG, "onPause......");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtils.verbose(TAG, "onAttach......");

        // Every later mContext use depends on this assignment, including the typeface lookup in
        // onCreateView.
        mContext = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.verbose(TAG, "onDetach......");

        // mContext is null from here on; request callbacks that arrive later check it and return.
        mContext = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }

        // Releases the two RxBus subscriptions filed under this fragment in
        // subscribeUpdateUserEvent and subscribeUpdateMemberLevelsEvent.
        RxBus.getInstance().unRegisterSubscribe(this);
        // A sign-in still waiting for its QR code or its scan reports nothing after this.
        stopAuth();
    }

}
