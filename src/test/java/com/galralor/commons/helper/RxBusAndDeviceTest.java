/*
 * Checks three shared helpers under Robolectric: the bus hands an event only to subscribers of its
 * class and stops once the owner is unregistered; storage paths are classed as internal card, USB
 * or external card, and a file name loses its folder and extension; and the device check refuses
 * the Robolectric device.
 */
package com.galralor.commons.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.util.CustomApplicationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The event bus every screen rests on, storage classes for downloads, and the device check that guards every start. */
@RunWith(RobolectricTestRunner.class)
public class RxBusAndDeviceTest {

    @Test
    public void eventsReachOnlyTheirSubscribersUntilUnregistered() {
        List<Object> got = new ArrayList<>();
        Object owner = new Object();
        RxBus bus = RxBus.getInstance();
        // The subscription is filed under owner, so unregistering owner later is what disposes it.
        bus.addDisposable(owner, bus.registerSubscribe(CommonEvent.HomePageEvent.class, got::add, Throwable::printStackTrace));
        bus.post(new CommonEvent.HomePageEvent());
        bus.post(new CommonEvent.DismissDialogEvent());
        // Idling the main looper lets any delivery posted there run before counting; the
        // DismissDialogEvent is not of the subscribed class, so only one item arrives.
        ShadowLooper.idleMainLooper();
        assertEquals(1, got.size());
        bus.unRegisterSubscribe(owner);
        bus.post(new CommonEvent.HomePageEvent());
        ShadowLooper.idleMainLooper();
        assertEquals(1, got.size());
    }

    @Test
    public void storageIsToldApartForTheDownloadDevice() {
        assertTrue(DeviceManager.isInternalCard("/storage/emulated/0"));
        assertFalse(DeviceManager.isUsb("/storage/emulated/0"));
        assertTrue(DeviceManager.isUsb("/mnt/usb_storage/USB_DISK1"));
        assertFalse(DeviceManager.isExternalCard("/mnt/usb_storage/USB_DISK1"));
        assertTrue(DeviceManager.isExternalCard("/mnt/extsd"));
        assertEquals("10003", com.galralor.commons.util.FileUtils.getName("/mnt/usb/IKTV/Songs/10003.mp4"));
    }

    @Test
    public void thisDeviceIsRefused() {
        assertFalse(CustomApplicationUtils.checkDevice(RuntimeEnvironment.getApplication()));
    }
}
