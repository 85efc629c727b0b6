package com.galralor.commons.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.util.CustomApplicationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The event bus every screen rests on, and the device check that guards every start. */
@RunWith(RobolectricTestRunner.class)
public class RxBusAndDeviceTest {

    @Test
    public void eventsReachOnlyTheirSubscribersUntilUnregistered() {
        List<Object> got = new ArrayList<>();
        Object owner = new Object();
        RxBus bus = RxBus.getInstance();
        bus.addDisposable(owner, bus.registerSubscribe(CommonEvent.HomePageEvent.class, got::add, Throwable::printStackTrace));
        bus.post(new CommonEvent.HomePageEvent());
        bus.post(new CommonEvent.DismissDialogEvent());
        ShadowLooper.idleMainLooper();
        assertEquals(1, got.size());
        bus.unRegisterSubscribe(owner);
        bus.post(new CommonEvent.HomePageEvent());
        ShadowLooper.idleMainLooper();
        assertEquals(1, got.size());
    }

    @Test
    public void thisDeviceIsRefused() {
        assertFalse(CustomApplicationUtils.checkDevice(RuntimeEnvironment.getApplication()));
    }
}
