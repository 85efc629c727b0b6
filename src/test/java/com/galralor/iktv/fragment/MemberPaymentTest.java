/*
 * Drives the download charging rules and the member centre through real dialogs and fragments,
 * while sign-in and billing requests go to a local KtvServer with a MemberServiceModule attached.
 * setUp points the debug host at that server, swaps the computation scheduler for a TestScheduler
 * that advance and idle step by hand, plants a serial number in MemberManager and records
 * ShowFragmentEvents. Tests sign a user in on the server, make MemberManager fetch it and wait
 * until it is held before opening screens. await and advance keep idling between short real
 * sleeps, because the server's answers come back asynchronously.
 */
package com.galralor.iktv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.dialog.BecomeVipDialog;
import com.galralor.iktv.dialog.BuyMediaDialog;
import com.galralor.iktv.dialog.ConfirmDialog;
import com.galralor.iktv.dialog.OrderDetailsDialog;
import com.galralor.iktv.entity.MediaTicket;
import com.galralor.iktv.entity.MemberCard;
import com.galralor.iktv.entity.MemberLevel;
import com.galralor.iktv.entity.MemberPay;
import com.galralor.iktv.entity.MemberPrivilege;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.entity.User;
import com.galralor.iktv.enums.DeviceChargeMode;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.helper.MediaDownloadManager;
import com.galralor.iktv.helper.MemberManager;
import com.galralor.iktv.ui.MemberPayView;
import com.galralor.iktv.wxapi.response.UserInfo;
import com.galralor.lancy.ktv.test.activity.TestActivity;
import com.galralor.stub.server.KtvServer;
import com.galralor.stub.server.MemberServiceModule;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Charging checks before a download, and the member centre's ordering, paying and logout against
 * the sign-in and billing stand-in of the replacement server (debug mode and debug host).
 */
@RunWith(RobolectricTestRunner.class)
public class MemberPaymentTest {

    /** A serial number of this test only; it does not pass the device check. */
    private static final String SN = "TEST-SN-01";

    private Application mApplication;
    private ActivityController<Activity> mController;
    private Activity mActivity;
    private KtvServer mServer;
    private MemberServiceModule mMember;
    /**
     * One scheduler for every computation job: its clock starts at zero and only advanceTimeBy
     * moves it, while triggerActions runs whatever is already due.
     */
    private final TestScheduler mScheduler = new TestScheduler();
    /**
     * Collects the ShowFragmentEvents posted during a test; the sign-in confirm is checked through
     * its first entry.
     */
    private final List<Object> mEvents = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        mApplication = RuntimeEnvironment.getApplication();
        mServer = KtvServer.getInstance();
        // The server is a singleton shared by all tests, so it is reset before each one; the
        // request counts and getOrders().get(0) below rely on that.
        mServer.reset();
        mMember = MemberServiceModule.on(mServer);
        ShadowSystemProperties.override(DeviceUtils.PROPERTY_DEBUG_MODE, "true");
        ShadowSystemProperties.override(DeviceUtils.PROPERTY_DEBUG_HOST, mServer.getBaseUrl());
        // poll, expiry and close timers run on the computation scheduler: the test moves its time
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> mScheduler);

        // mSn is private, so reflection plants the test serial number, which is also the key that
        // sign-ins on the server are stored under.
        Field sn = MemberManager.class.getDeclaredField("mSn");
        sn.setAccessible(true);
        sn.set(MemberManager.getInstance(), SN);
        MemberManager.getInstance().setDeviceSongChargeMode(DeviceChargeMode.RECHARGEABLE.getMode());

        // The level offered in the member centre: id 1, level 1, denomination 5, with a 1-month
        // pay (id 11, 30.0) and a 12-month pay (id 12, 300.0).
        mMember.putMemberLevel(level(1, 1, "Gold", 5, pay(11, 1, 30.0), pay(12, 12, 300.0)));
        // ButterKnife's click debounce is static and re-enabled by a post that an earlier test's
        // looper reset may have dropped
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // A bare Activity hosts the fragments and dialogs; setup takes it through create, start
        // and resume.
        mController = Robolectric.buildActivity(Activity.class).setup();
        mActivity = mController.get();
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.ShowFragmentEvent.class, mEvents::add, e -> { }));
    }

    @After
    public void tearDown() {
        RxBus.getInstance().unRegisterSubscribe(this);
        mController.pause().stop().destroy();
        MemberManager.getInstance().onDestroy();
        // Restores the default scheduler handlers so later tests do not run on this TestScheduler.
        RxJavaPlugins.reset();
    }

    // ----- charging checks -----

    @Test
    public void chargingRulesChooseDownloadOrDialog() {
        // A song priced 3.0, which is within the level-1 denomination of 5.
        Song paid = song(60000001, 3.0);

        // free charge mode: no sign-in needed
        MemberManager.getInstance().setDeviceSongChargeMode(DeviceChargeMode.FREE.getMode());
        assertDownloads(paid);
        MemberManager.getInstance().setDeviceSongChargeMode(DeviceChargeMode.RECHARGEABLE.getMode());

        // nobody signed in → sign-in confirm, which leads to the member centre
        MediaDownloadManager.getInstance().startDownload(mActivity, paid);
        // assertDialog also requires that no download service was started, so each dialog case
        // shows the download was refused.
        Dialog login = assertDialog(ConfirmDialog.class);
        // Confirming the sign-in prompt posts a ShowFragmentEvent for the member centre, which the
        // subscriber from setUp catches.
        login.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals(MemberCenterFragment.class, ((CommonEvent.ShowFragmentEvent) mEvents.get(0)).getClazz());

        // signed in without the download privilege → privilege confirm
        signIn(user("U1", 0, false, 0));
        // U1 has privilege 0, so its level carries no privileges at all.
        MediaDownloadManager.getInstance().startDownload(mActivity, paid);
        assertDialog(ConfirmDialog.class).dismiss();

        // privilege: a free song downloads, a paid one needs a ticket or VIP
        signIn(user("U2", 0, false, 1));
        // U2 holds privilege 1: a song priced 0.0 downloads with no ticket or VIP, while the 3.0
        // song raises BecomeVipDialog.
        assertDownloads(song(60000002, 0.0));
        MediaDownloadManager.getInstance().startDownload(mActivity, paid);
        assertDialog(BecomeVipDialog.class).dismiss();

        User ticketHolder = user("U3", 0, false, 1);
        // The ticket carries the paid song's number and is not expired, which lets the non-VIP U3
        // download that song.
        MediaTicket ticket = new MediaTicket();
        ticket.setNumber(paid.getNumber());
        ticket.setExpired(false);
        ticketHolder.setMediaTickets(Collections.singletonList(ticket));
        signIn(ticketHolder);
        assertDownloads(paid);

        // VIP: expired → become VIP; price above the card's denomination → buy; else download
        signIn(user("U4", 1, true, 1));
        // U4's card is level 1 but expired, with its end time 30 days in the past.
        MediaDownloadManager.getInstance().startDownload(mActivity, paid);
        assertDialog(BecomeVipDialog.class).dismiss();

        signIn(user("U5", 1, false, 1));
        // U5 holds a valid level-1 card with denomination 5: the 8.0 song is above it and raises
        // BuyMediaDialog, and the 3.0 song is within it and downloads.
        MediaDownloadManager.getInstance().startDownload(mActivity, song(60000003, 8.0));
        assertDialog(BuyMediaDialog.class).dismiss();
        assertDownloads(paid);
    }

    // ----- member centre -----

    @Test
    public void unpaidOrderStaysOpenAndClosesOnRequest() {
        signIn(user("U1", 0, false, 1));
        OrderDetailsDialog dialog = orderFromMemberCentre();
        JsonObject order = mMember.getOrders().get(0);
        String number = order.get("number").getAsString();

        // nobody pays: every poll answers unpaid and the dialog stays
        advance(16);
        // Sixteen seconds of scheduler time must yield at least three query_state requests while
        // the server still reports NOT_PAY.
        assertTrue(count("POST client/order/query_state") >= 3);
        assertTrue(dialog.isShowing());
        assertEquals(MemberServiceModule.NOT_PAY, mMember.getOrder(number).get("state").getAsInt());

        // close → confirm → the server closes the order and the dialog goes
        dialog.findViewById(R.id.btn_close).performClick();
        idle();
        assertDialog(ConfirmDialog.class).findViewById(R.id.btn_ok).performClick();
        // Closing goes through the server, so the dialog's dismissal is awaited rather than
        // checked at once.
        await(() -> !dialog.isShowing());
        assertEquals(MemberServiceModule.CLOSED, mMember.getOrder(number).get("state").getAsInt());
        assertFalse(dialog.paySuccess());
    }

    @Test
    public void paidOrderEndsPollingAndRefreshesUser() {
        signIn(user("U1", 0, false, 1));
        OrderDetailsDialog dialog = orderFromMemberCentre();
        String number = mMember.getOrders().get(0).get("number").getAsString();
        // The user starts without VIP, so a later VIP state can only come from the refreshed user.
        assertFalse(MemberManager.getInstance().getUser().getMemberCard().isVipMember());

        assertTrue(mMember.markPaid(number));
        // markPaid changes only the server's state; a poll within these eight seconds must see it,
        // dismiss the dialog and set paySuccess.
        advance(8);
        await(() -> !dialog.isShowing() && dialog.paySuccess());
        // The user is refreshed separately from the dialog, so VIP and the Gold level are awaited
        // on their own.
        await(() -> MemberManager.getInstance().getUser().getMemberCard().isVipMember());
        assertEquals("Gold", MemberManager.getInstance().getUser().getMemberCard().getMemberLevel().getName());

        // Once paid, polling stops: thirty more seconds add no query_state requests.
        int polls = count("POST client/order/query_state");
        advance(30);
        assertEquals(polls, count("POST client/order/query_state"));
    }

    @Test
    public void logoutClearsTheUser() {
        // the test's own WeChat sign-in
        User user = user("U1", 1, false, 1);
        user.setUserName("Singer");
        // Registers the user on the server under the union id that the sign-in info below carries.
        mMember.addWeChatAccount("union-1", user);
        UserInfo userInfo = new Gson().fromJson(
                "{\"openid\":\"open-1\",\"unionid\":\"union-1\",\"nickname\":\"Singer\"}", UserInfo.class);
        MemberManager.getInstance().loginByWeChat(mActivity, userInfo, (code, message, result) -> { });
        await(() -> MemberManager.getInstance().isLogined());

        View view = showMemberCentre();
        TextView name = view.findViewById(R.id.user_name);
        // The name reaches the centre's header asynchronously, so it is awaited.
        await(() -> "Singer".contentEquals(name.getText()));

        view.findViewById(R.id.btn_logout).performClick();
        idle();
        assertDialog(ConfirmDialog.class).findViewById(R.id.btn_ok).performClick();
        await(() -> !MemberManager.getInstance().isLogined());
        // After logout the name falls back to def_user_name, and the server holds no signed-in
        // user for SN.
        assertEquals(mActivity.getString(R.string.def_user_name), name.getText().toString());
        assertNull(mMember.getSignedInUser(SN));
    }

    @Test
    public void developerScreenShowsTheMemberCentre() {
        // The user-info button on TestActivity opens the member centre in base_fragment_container;
        // finding btn_order there proves that the centre's view is present.
        Activity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        screen.findViewById(R.id.btn_user_info).performClick();
        idle();
        ViewGroup container = screen.findViewById(R.id.base_fragment_container);
        assertNotNull(container.findViewById(R.id.btn_order));
    }

    // ----- helpers -----

    private OrderDetailsDialog orderFromMemberCentre() {
        View view = showMemberCentre();
        LinearLayout pays = view.findViewById(R.id.member_pays_container);
        await(() -> pays.getChildCount() == 2 && pays.getChildAt(0) instanceof MemberPayView);
        // Clicking child 1 selects the pay whose id 11 the order check below expects.
        pays.getChildAt(1).performClick();
        view.findViewById(R.id.btn_order).performClick();
        // The order request goes to the server, so the details dialog appears only after its
        // answer.
        await(() -> ShadowDialog.getLatestDialog() instanceof OrderDetailsDialog);
        OrderDetailsDialog dialog = (OrderDetailsDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        JsonObject order = mMember.getOrders().get(0);
        assertEquals(11, order.get("memberPayId").getAsInt()); // 12 months first, then 1 month
        return dialog;
    }

    private View showMemberCentre() {
        // commitNow attaches the fragment at once, so its view exists when this returns; idle then
        // runs what its start posted.
        MemberCenterFragment fragment = new MemberCenterFragment();
        mActivity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        assertNotNull(fragment.getView());
        return fragment.getView();
    }

    private void signIn(User user) {
        // The sign-in happens on the server only; forceUpdateUser makes MemberManager fetch it,
        // and the wait ends when MemberManager holds a user with the same number.
        mMember.signIn(SN, user);
        MemberManager.getInstance().forceUpdateUser(mActivity);
        await(() -> MemberManager.getInstance().getUser() != null
                && user.getNumber().equals(MemberManager.getInstance().getUser().getNumber()));
    }

    private void assertDownloads(Song song) {
        // Earlier started services are cleared, so any service found next must come from this
        // call.
        shadowOf(mApplication).clearStartedServices();
        MediaDownloadManager.getInstance().startDownload(mActivity, song);
        Intent intent = shadowOf(mApplication).getNextStartedService();
        assertNotNull("no download started", intent);
        assertEquals("com.galralor.action.DOWNLOAD_SONG", intent.getAction());
        assertEquals(song.getNumber(), ((Song) intent.getParcelableExtra("song")).getNumber());
    }

    private Dialog assertDialog(Class<? extends Dialog> clazz) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("expected " + clazz.getSimpleName() + ", got " + dialog, clazz.isInstance(dialog) && dialog.isShowing());
        assertNull(shadowOf(mApplication).getNextStartedService());
        return dialog;
    }

    private int count(String request) {
        // Requests are recorded as method-and-path strings such as POST client/order/query_state,
        // so counting equal entries gives how often one was made.
        return Collections.frequency(mServer.getRequests(), request);
    }

    private static Song song(int number, double price) {
        Song song = new Song();
        song.setNumber(number);
        song.setName("Song " + number);
        song.setType(1);
        song.setPrice(price);
        return song;
    }

    /** A user whose card is of the given level; privilege 1 is downloading songs. */
    private static User user(String number, int level, boolean expired, int privilege) {
        // Level 0 is Normal with denomination 0, and level 1 is Gold with denomination 5; the
        // privilege list that level builds is then replaced, and is left null when privilege is 0.
        MemberLevel memberLevel = level(0, level, level == 0 ? "Normal" : "Gold", level == 0 ? 0 : 5);
        MemberPrivilege memberPrivilege = new MemberPrivilege();
        memberPrivilege.setPrivilege(privilege);
        memberLevel.setMemberPrivileges(privilege > 0 ? Collections.singletonList(memberPrivilege) : null);
        MemberCard card = new MemberCard();
        card.setMemberLevel(memberLevel);
        card.setExpired(expired);
        // The end time is 30 days ahead, or 30 days past when expired: -30 times 86400000L gives
        // -2592000000 ms, and the long literal keeps the product from overflowing int.
        card.setEndTime(new Date(System.currentTimeMillis() + (expired ? -1 : 1) * 30 * 86400000L));
        User user = new User();
        user.setNumber(number);
        user.setUserName("User " + number);
        user.setMemberCard(card);
        return user;
    }

    /**
     * Every level built here carries privilege 1, and its pays keep the order they are given in.
     */
    private static MemberLevel level(int id, int level, String name, int denomination, MemberPay... pays) {
        MemberLevel memberLevel = new MemberLevel();
        memberLevel.setId(id);
        memberLevel.setLevel(level);
        memberLevel.setName(name);
        memberLevel.setDenomination(denomination);
        memberLevel.setMemberPays(Arrays.asList(pays));
        MemberPrivilege privilege = new MemberPrivilege();
        privilege.setPrivilege(1);
        memberLevel.setMemberPrivileges(Collections.singletonList(privilege));
        return memberLevel;
    }

    private static MemberPay pay(int id, int month, double price) {
        MemberPay pay = new MemberPay();
        pay.setId(id);
        pay.setMonth(month);
        pay.setPrice(price);
        // The original price is half again the price, so 30.0 gives 45.0; the tag is the month
        // count plus M, as in 12M.
        pay.setOriginalPrice(price * 1.5);
        pay.setTag(month + "M");
        return pay;
    }

    /**
     * Each second is followed by about 300 ms of real idling, so advance(16) costs close to 4.8 s
     * of wall time.
     */
    private void advance(int seconds) {
        for (int i = 0; i < seconds; i++) {
            mScheduler.advanceTimeBy(1, TimeUnit.SECONDS);
            // An always-true await runs exactly one idle, firing what the new second made due.
            await(() -> true);
            // let the poll's answer come back before the next second
            long end = System.currentTimeMillis() + 300;
            while (System.currentTimeMillis() < end) {
                idle();
            }
        }
    }

    private void idle() {
        // The scheduler's due actions run before the main looper, so a timer's work and what it
        // then posts to the main thread both finish in one call.
        mScheduler.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void await(BooleanSupplier condition) {
        // The condition is checked after each idle, so one that is already met returns after a
        // single idle; otherwise it retries every 20 ms and fails after 20 s of real time.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
