/*
 * Acts as a client-side facade over the content provider at authority
 * com.zaldalix.system.provider, turning typed getters and setters into provider operations on one
 * shared ContentResolver. Reads query a URI with a fixed column projection and take the first row.
 * Writes send a ContentValues update and count one or more changed rows as success. Commands go
 * through ContentResolver.call on the /method URI and read a "ret" value from the returned Bundle,
 * while observer helpers hand the resolver and a method or key name to observer objects. Failures
 * are printed and swallowed, so callers see a default value (0, -1, false or null) instead of an
 * exception.
 */
package com.zaldalix.system.api;

import android.app.ActivityThread;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.zaldalix.system.SystemProviderDefines;

/**
 * 
 *	系统参数管理适配器，维护业务相关的参数	
 *
 *
 */
public class SystemAdapter {

	/**
	 * Shared by every provider operation. Most methods check it for null first and return their
	 * default value without contacting the provider.
	 */
	private ContentResolver mContentResolver;
	/**
	 * Lazily created singleton. Only the context passed on the first successful getInstance call
	 * is used; contexts passed later are ignored.
	 */
	private static SystemAdapter mInstance;
	
	/**
	 * Takes the resolver from the application context so that the long-lived singleton does not
	 * keep the caller's context. It falls back to the given context when getApplicationContext
	 * returns null.
	 */
	private SystemAdapter(final Context context) {
		Context appContext = context.getApplicationContext();
		if(appContext == null){
			appContext = context;
		}
		mContentResolver = appContext.getContentResolver();
	}

	/**
	 * Uses ActivityThread.currentApplication(), a hidden framework API, as the context, so it can
	 * be called without a Context at hand.
	 */
	public static SystemAdapter getInstance() {
		return getInstance(ActivityThread.currentApplication());
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized SystemAdapter getInstance(final Context context) {
		if(mInstance == null)
			mInstance = new SystemAdapter(context);
		return mInstance;
	}


	/**
	 * projection mode
	 */
	public int getProjectionMode() {
		// Returns 0 when the resolver is null, the query throws or returns null, the cursor is
		// empty, or the column is missing. A stored 0 therefore looks the same as a failure.
		if(mContentResolver == null){
			return 0;
		}
		Cursor cursor = null;
		try{
			// An exception is printed and swallowed, leaving cursor null so the next check returns
			// 0.
			cursor = mContentResolver.query(Uri.parse("content://com.zaldalix.system.provider/system/projection_mode"), SystemProviderDefines.ATTRIBUTE_PROJECTION_MODE, null, null, null);
		}catch(Exception e){
			e.printStackTrace();
		}
		if(cursor == null){
			return 0;
		}
		int ret = 0;
		// Only the first row is read; any further rows the provider returns are ignored.
		if(cursor.moveToFirst()){
			int typeIndex = cursor.getColumnIndex(SystemProviderDefines.ATTRIBUTE_PROJECTION_MODE[0]);
			if(typeIndex >= 0){
				ret = cursor.getInt(typeIndex);
			}
		}
		cursor.close();
		return ret;
	}

	/**
	 * set projection mode
	 * @param mode projection mode type
	 * @return result
	 */
	public boolean setProjectionMode(final int mode) {
		// Returns true only when the provider reports at least one updated row. A null resolver,
		// an exception or a count of 0 all give false.
		boolean result = false;
		if(mContentResolver == null){
			return result;
		}
		ContentValues values = new ContentValues();
		// Uses element 0 of ATTRIBUTE_PROJECTION_MODE, the same column name the getter reads, so a
		// value written here is what getProjectionMode looks up.
		values.put(SystemProviderDefines.ATTRIBUTE_PROJECTION_MODE[0], mode);
		try{
			int ret = mContentResolver.update(Uri.parse("content://com.zaldalix.system.provider/system/projection_mode"), values, null, null);
			if (ret > 0){
				result = true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}

    /**
	 * trapezoid correction value
	 */
	public int getKeystone() {
		// Same read pattern as getProjectionMode, against the keystone URI and column; 0 means
		// either a stored 0 or a failure.
		if(mContentResolver == null){
			return 0;
		}
		Cursor cursor = null;
		try{
			cursor = mContentResolver.query(Uri.parse("content://com.zaldalix.system.provider/system/keystone"), SystemProviderDefines.ATTRIBUTE_KEYSTONE, null, null, null);
		}catch(Exception e){
			e.printStackTrace();
		}
		if(cursor == null){
			return 0;
		}
		int ret = 0;
		if(cursor.moveToFirst()){
			int typeIndex = cursor.getColumnIndex(SystemProviderDefines.ATTRIBUTE_KEYSTONE[0]);
			if(typeIndex >= 0){
				ret = cursor.getInt(typeIndex);
			}
		}
		cursor.close();
		return ret;
	}

	/**
	 * value trapezoid correction value
	 */
	public boolean setKeystone(final int value) {
		// Same write pattern as setProjectionMode: true only if the keystone update touched one or
		// more rows.
		boolean result = false;
		if(mContentResolver == null){
			return result;
		}
		ContentValues values = new ContentValues();
		values.put(SystemProviderDefines.ATTRIBUTE_KEYSTONE[0], value);
		try{
			int ret = mContentResolver.update(Uri.parse("content://com.zaldalix.system.provider/system/keystone"), values, null, null);
			if (ret > 0){
				result = true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * trapezoid reset
	 * @return result
	 */
	public boolean trapezoidReset() {
		// Same logic as the private call helper. The result is the boolean under "ret", and
		// Bundle.getBoolean yields false when that key is absent.
		if(mContentResolver == null){
			return false;
		}
		Bundle bundle = null;
		try{
			bundle = mContentResolver.call(Uri.parse("content://com.zaldalix.system.provider/method"), "METHOD_KEYSTONE_RESET", null, null);
		}catch(Exception e){
			e.printStackTrace();
		}
		if(bundle == null){
			return false;
		}
		boolean result = false;
		result = bundle.getBoolean("ret");
		return result;
	}
	/**
	 * @return all keystone offset values, in the order of ATTRIBUTE_KEYSTONE_ALL_OFFSET
	 */
	public int[] getAlloffset() {
		// Returns null when there is no resolver, no cursor or no first row. Otherwise element i
		// holds the column named ATTRIBUTE_KEYSTONE_ALL_OFFSET[i]. For example, with three names
		// where the provider lacks the second column, the result is {a, 0, c}.
		if(mContentResolver == null){
			return null;
		}
		Cursor cursor = null;
		try{
			cursor = mContentResolver.query(Uri.parse("content://com.zaldalix.system.provider/system/keystone_all"), SystemProviderDefines.ATTRIBUTE_KEYSTONE_ALL_OFFSET, null, null, null);
		}catch(Exception e){
			e.printStackTrace();
		}
		if(cursor == null){
			return null;
		}
		// The cursor is closed here as well, because this early return comes after the cursor was
		// opened.
		if(!cursor.moveToFirst()){
			cursor.close();
			return null;
		}
		int[] typeIndex = new int[SystemProviderDefines.ATTRIBUTE_KEYSTONE_ALL_OFFSET.length];
		int[] ret = new int[SystemProviderDefines.ATTRIBUTE_KEYSTONE_ALL_OFFSET.length];
		// Looks up each column index separately, so a missing column leaves that slot at its
		// default 0 instead of failing the whole read.
		for(int i=0;i<ret.length;i++){
			typeIndex[i] = cursor.getColumnIndex(SystemProviderDefines.ATTRIBUTE_KEYSTONE_ALL_OFFSET[i]);
			if(typeIndex[i] >= 0){
				ret[i] = cursor.getInt(typeIndex[i]);
			}
		}
		cursor.close();
		return ret;
	}

	/**
	 * Sends an update with empty ContentValues, so the URI alone selects the reset. The row count
	 * is discarded, and callers get no success signal.
	 */
	public void resetOffset() {
		if(mContentResolver == null){
			return ;
		}
		try{
			mContentResolver.update(Uri.parse("content://com.zaldalix.system.provider/system/keystone_reset"), new ContentValues(), null, null);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Sets the two LB keystone offset values.
	 * @return result
	 */
	public boolean setLBoffset(final int lh, final int lv) {
		// Both values travel in one update, so the provider receives the pair together rather than
		// in two separate writes.
		boolean result = false;
		if(mContentResolver == null){
			return result;
		}
		ContentValues values = new ContentValues();
		values.put(SystemProviderDefines.ATTRIBUTE_KEYSTONE_LB_OFFSET[0], lh);
		values.put(SystemProviderDefines.ATTRIBUTE_KEYSTONE_LB_OFFSET[1], lv);
		try{
			int ret = mContentResolver.update(Uri.parse("content://com.zaldalix.system.provider/system/keystone_lb"), values, null, null);
			if (ret > 0){
				result = true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Sets the two RB keystone offset values.
	 * @return result
	 */
	public boolean setRBoffset(final int rh,final int rv) {
		// Same as setLBoffset, using the RB column pair and the keystone_rb URI.
		boolean result = false;
		if(mContentResolver == null){
			return result;
		}
		ContentValues values = new ContentValues();
		values.put(SystemProviderDefines.ATTRIBUTE_KEYSTONE_RB_OFFSET[0], rh);
		values.put(SystemProviderDefines.ATTRIBUTE_KEYSTONE_RB_OFFSET[1], rv);
		try{
			int ret = mContentResolver.update(Uri.parse("content://com.zaldalix.system.provider/system/keystone_rb"), values, null, null);
			if (ret > 0){
				result = true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Sets the two LT keystone offset values.
	 * @return result
	 */
	public boolean setLToffset(final int lt, final int lb) {
		// Writes its arguments into ATTRIBUTE_KEYSTONE_LT_OFFSET elements 0 and 1, in parameter
		// order.
		boolean result = false;
		if(mContentResolver == null){
			return result;
		}
		ContentValues values = new ContentValues();
		values.put(SystemProviderDefines.ATTRIBUTE_KEYSTONE_LT_OFFSET[0], lt);
		values.put(SystemProviderDefines.ATTRIBUTE_KEYSTONE_LT_OFFSET[1], lb);
		try{
			int ret = mContentResolver.update(Uri.parse("content://com.zaldalix.system.provider/system/keystone_lt"), values, null, null);
			if (ret > 0){
				result = true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Sets the two RT keystone offset values.
	 * @return result
	 */
	public boolean setRToffset(final int rt, final int rb) {
		// Writes its arguments into ATTRIBUTE_KEYSTONE_RT_OFFSET elements 0 and 1, in parameter
		// order.
		boolean result = false;
		if(mContentResolver == null){
			return result;
		}
		ContentValues values = new ContentValues();
		values.put(SystemProviderDefines.ATTRIBUTE_KEYSTONE_RT_OFFSET[0], rt);
		values.put(SystemProviderDefines.ATTRIBUTE_KEYSTONE_RT_OFFSET[1], rb);
		try{
			int ret = mContentResolver.update(Uri.parse("content://com.zaldalix.system.provider/system/keystone_rt"), values, null, null);
			if (ret > 0){
				result = true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * @return get Digital zoom value
	 */
	public int getDigitalZoom() {
		// Reads the digital_zoom URI. This is a different URI from the one setDigitalZoomBar
		// writes, so the two values are kept apart.
		if(mContentResolver == null){
			return 0;
		}
		Cursor cursor = null;
		try{
			cursor = mContentResolver.query(Uri.parse("content://com.zaldalix.system.provider/system/digital_zoom"), SystemProviderDefines.ATTRIBUTE_DIGITAL_ZOOM, null, null, null);
		}catch(Exception e){
			e.printStackTrace();
		}
		if(cursor == null){
			return 0;
		}
		int ret = 0;
		if(cursor.moveToFirst()){
			int typeIndex = cursor.getColumnIndex(SystemProviderDefines.ATTRIBUTE_DIGITAL_ZOOM[0]);
			if(typeIndex >= 0){
				ret = cursor.getInt(typeIndex);
			}
		}
		cursor.close();
		return ret;
	}

	/**
	 * 
	 * @param value Digital Zoom value
	 * @return result
	 */
	public boolean setDigitalZoom(final int value) {
		// Returns true only if the digital_zoom update changed one or more rows.
		boolean result = false;
		if (mContentResolver == null) {
			return result;
		}
		ContentValues values = new ContentValues();
		values.put(SystemProviderDefines.ATTRIBUTE_DIGITAL_ZOOM[0], value);
		try {
			int ret = mContentResolver.update(
					Uri.parse("content://com.zaldalix.system.provider/system/digital_zoom"), values, null, null);
			if (ret > 0) {
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

    /**
     * @return get vertical keystone value
     */
    public int getKeystoneVert() {
        // Same single-column read pattern as the other getters, for the keystone_vert URI.
        if (mContentResolver == null) {
            return 0;
        }
		Cursor cursor = null;
        try {
	        cursor = mContentResolver.query(Uri.parse("content://com.zaldalix.system.provider/system/keystone_vert"),
			        SystemProviderDefines.ATTRIBUTE_KEYSTONE_VERT, null, null, null);
        } catch (Exception e) {
	        e.printStackTrace();
        }
	    if(cursor == null){
			return 0;
		}
        int ret = 0;
		if (cursor.moveToFirst()) {
			int typeIndex = cursor.getColumnIndex(SystemProviderDefines.ATTRIBUTE_KEYSTONE_VERT[0]);
			if (typeIndex >= 0) {
				ret = cursor.getInt(typeIndex);
			}
		}
		cursor.close();
        return ret;
    }

    /**
     * @param value vertical keystone value
     * @return result
     */
    public boolean setKeystoneVert(final int value) {
        // Same update pattern, for the keystone_vert URI; false on a null resolver, an exception
        // or zero rows.
        boolean result = false;
        if (mContentResolver == null) {
            return result;
        }
        ContentValues values = new ContentValues();
        values.put(SystemProviderDefines.ATTRIBUTE_KEYSTONE_VERT[0], value);
        try {
            int ret = mContentResolver.update(
                    Uri.parse("content://com.zaldalix.system.provider/system/keystone_vert"), values, null, null);
            if (ret > 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
	 * @return get Horizontal trapezoidal correction value
	 */
    public int getKeystoneHori() {
        // Same single-column read pattern, for the keystone_hori URI.
        if (mContentResolver == null) {
            return 0;
        }
		Cursor cursor = null;
		try {
	        cursor = mContentResolver.query(Uri.parse("content://com.zaldalix.system.provider/system/keystone_hori"),
			        SystemProviderDefines.ATTRIBUTE_KEYSTONE_HORI, null, null, null);
        } catch (Exception e) {
	        e.printStackTrace();
        }
	    if(cursor == null){
			return 0;
		}
        int ret = 0;
		if (cursor.moveToFirst()) {
			int typeIndex = cursor.getColumnIndex(SystemProviderDefines.ATTRIBUTE_KEYSTONE_HORI[0]);
			if (typeIndex >= 0) {
				ret = cursor.getInt(typeIndex);
			}
		}
		cursor.close();
        return ret;
    }

    /**
	 * @param value Horizontal trapezoidal correction value
	 * @return result
	 */
    public boolean setKeystoneHori(final int value) {
        // Same update pattern, for the keystone_hori URI.
        boolean result = false;
        if (mContentResolver == null) {
            return result;
        }
        ContentValues values = new ContentValues();
        values.put(SystemProviderDefines.ATTRIBUTE_KEYSTONE_HORI[0], value);
        try {
            int ret = mContentResolver.update(
                    Uri.parse("content://com.zaldalix.system.provider/system/keystone_hori"), values, null, null);
            if (ret > 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
	/**
	 * Write-only value: it updates the keystone_ab_length URI and returns true when one or more
	 * rows changed.
	 */
	public boolean setKeystoneABLength(final int value) {
        boolean result = false;
        if (mContentResolver == null) {
            return result;
        }
        ContentValues values = new ContentValues();
        values.put(SystemProviderDefines.ATTRIBUTE_KEYSTONE_AB_LENGTH[0], value);
        try {
            int ret = mContentResolver.update(
                    Uri.parse("content://com.zaldalix.system.provider/system/keystone_ab_length"), values, null, null);
            if (ret > 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
	/**
	 * @param observer bound to the update check once the provider accepts the call
	 */
	public void checkSystemUpdate(final OneContentObserver observer) {
		// The observer is bound only when the call returned a non-null Bundle; the Bundle's
		// contents are not inspected. If the provider is unreachable, the observer is left
		// unbound.
		if(mContentResolver == null){
			return;
		}
		Bundle bundle = null;
		try{
			bundle = mContentResolver.call(Uri.parse("content://com.zaldalix.system.provider/method"), "SYSTEM_CHECK_UPDATE", null, null);
		}catch(Exception e){
			e.printStackTrace();
		}
		if(bundle == null){
			return ;
		}
		observer.bindContentResolver(mContentResolver, "SYSTEM_CHECK_UPDATE");
	}

	/**
	 * Starts the command without reporting a result. Progress is followed through
	 * observerDownProgress, which binds using the same "METHOD_DOWNLOAD" name.
	 */
	public void downSystem() {
		if (mContentResolver == null) {
			return;
		}
		try {
			mContentResolver.call(Uri.parse("content://com.zaldalix.system.provider/method"), "METHOD_DOWNLOAD", null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * @param observer bind baseContentObserver
	 */
	public void observerDownProgress(final BaseContentObserver observer){
		// Binds immediately, with no null check, passing whatever resolver the singleton holds.
		observer.bindContentResolver(mContentResolver, "METHOD_DOWNLOAD");
	}

	/**
	 * @param observer bind baseContentObserver
	 */
	public void observerUpgradeProgress(final BaseContentObserver observer){
		observer.bindContentResolver(mContentResolver, "METHOD_UPDATE");
	}

	/**
	 * Uses bindActionResolver rather than bindContentResolver, with the same "temperature" key
	 * that getTemperature reads from the action_value URI.
	 */
	public void observerTemperature(final BaseContentObserver observer){
		observer.bindActionResolver(mContentResolver, "temperature");
	}
	/**
	 * Goes through getInt, so it returns -1 when no cursor is obtained and 0 when the row or
	 * column is missing.
	 */
	public int getTemperature(){
		return getInt("content://com.zaldalix.system.provider/system/action_value","temperature");
	}

	public void observerBatteryLevel(final BaseContentObserver observer){
		observer.bindActionResolver(mContentResolver, "battery");
	}
	/**
	 * Same as getTemperature, using the "battery" key.
	 */
	public int getBatteryLevel(){
		return getInt("content://com.zaldalix.system.provider/system/action_value","battery");
	}

	public void observerChargeState(final BaseContentObserver observer){
		observer.bindActionResolver(mContentResolver, "charge_state");
	}
	/**
	 * Same as getTemperature, using the "charge_state" key.
	 */
	public int getChargeState(){
		return getInt("content://com.zaldalix.system.provider/system/action_value","charge_state");
	}

	public void notifyActionDefine(final String action,final String targetMessage){
		mContentResolver.notifyChange(Uri.parse("content://com.zaldalix.system.provider/system/action_value/"+action+"?"+action+"="+targetMessage), null);
	}

	public void notifyValueDefine(final String action,final String targetMessage){
		// Builds the same shape of URI as notifyActionDefine, but under /system/value.
		mContentResolver.notifyChange(Uri.parse("content://com.zaldalix.system.provider/system/value/"+action+"?"+action+"="+targetMessage), null);
	}

	public int getKeystoneRotate(){
		// Stored under the "keystoneRotate" key of the action_value URI, which setKeystoneRotate
		// writes.
		return getInt("content://com.zaldalix.system.provider/system/action_value","keystoneRotate");
	}

	public boolean setKeystoneRotate(final int value){
		return setInt("content://com.zaldalix.system.provider/system/action_value","keystoneRotate",value);
	}

	/**
	 * Starts the upgrade and ignores the result. Progress is followed through
	 * observerUpgradeProgress, bound with the same "METHOD_UPDATE" name.
	 */
	public void upgradeSystem() {
		if(mContentResolver == null){
			return ;
		}
		try{
			mContentResolver.call(Uri.parse("content://com.zaldalix.system.provider/method"), "METHOD_UPDATE", null, null);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public boolean getAutoFocusEnable(){
		if(mContentResolver == null){
			return false;
		}
		Cursor cursor = null;
		try{
			cursor = mContentResolver.query(Uri.parse("content://com.zaldalix.system.provider/system/auto_focus"), SystemProviderDefines.ATTRIBUTE_AUTO_FOCUS, null, null, null);
		}catch(Exception e){
			e.printStackTrace();
		}
		if(cursor == null){
			return false;
		}
		int ret = 0;
		if(cursor.moveToFirst()){
			int typeIndex = cursor.getColumnIndex(SystemProviderDefines.ATTRIBUTE_AUTO_FOCUS[0]);
			if(typeIndex >= 0){
				ret = cursor.getInt(typeIndex);
			}
		}
		cursor.close();
		// Only a stored value of exactly 1 means enabled. Values such as 2 or -1, a missing row or
		// any failure give false.
		return (ret == 1) ? true : false;
	}


	/**
	 * @param enable : autofocus enable/disable
	 * @return: result
	 */
	public boolean setAutoFocusEnable(boolean enable) {
		boolean result = false;
		if(mContentResolver == null){
			return result;
		}
		ContentValues values = new ContentValues();
		// Stored as a Boolean in ContentValues, while the getter reads the column back as an int
		// and compares it with 1.
		values.put(SystemProviderDefines.ATTRIBUTE_AUTO_FOCUS[0], enable);
		try{
			int ret = mContentResolver.update(Uri.parse("content://com.zaldalix.system.provider/system/auto_focus"), values, null, null);
			if (ret > 0){
				result = true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}

	public int getIntValue(final String key,final int defValue){
		// Treats -1 as "not found", so a stored -1 is also replaced. For example, a stored -1 with
		// defValue 5 returns 5.
		int ret = getIntValue(key);
		return (ret == -1) ? defValue : ret;
	}

	/**
	 * Generic key-value read: the key itself is the projection on the /system/value URI. Every
	 * failure path returns -1, which the overload above maps to the default.
	 */
	public int getIntValue(final String key){
		if(mContentResolver == null){
			return -1;
		}
		Cursor cursor = null;
		try{
			cursor = mContentResolver.query(Uri.parse("content://com.zaldalix.system.provider/system/value"), new String[]{key}, null, null, null);
		}catch(Exception e){
			e.printStackTrace();
		}
		if(cursor == null){
			return -1;
		}
		int ret = -1;
		if(cursor.moveToFirst()){
			int typeIndex = cursor.getColumnIndex(key);
			if(typeIndex >= 0){
				ret = cursor.getInt(typeIndex);
			}
		}
		cursor.close();
		return ret;
	}

	/**
	 * Writes one key to /system/value, the same table getIntValue reads, and returns true on one
	 * or more updated rows.
	 */
	public boolean setIntValue(final String key,final int value){
		boolean result = false;
		if (mContentResolver == null) {
			return result;
		}
		ContentValues values = new ContentValues();
		values.put(key, value);
		try {
			int ret = mContentResolver.update(Uri.parse("content://com.zaldalix.system.provider/system/value"), values, null, null);
			if (ret > 0) {
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean trapezoidCompensation(){
		// Each of these one-line wrappers returns the call helper's result, which is true only
		// when the provider answers with "ret" set to true.
		return call("METHOD_KEYSTONE_COMPENSATION");
	}

	public boolean factoryKeystoneBaseAngle(){
		return call("METHOD_KEYSTONE_ANGLE_BASE_FACTORY");
	}

	public boolean resetFactoryKeystoneAngle(){
		return call("METHOD_KEYSTONE_ANGLE_FACTORY_RESET");
	}

	public boolean saveKeystoneBaseAngle(){
		return call("METHOD_KEYSTONE_HORI_BASE");
	}

	public boolean resetBaseAngle(){
		return call("METHOD_KEYSTONE_ANGLE_BASE_RESET");
	}

	public boolean keystoneDisable(){
		return call("METHOD_KEYSTONE_DISABLE");
	}
	public boolean keystoneEnable(){
		return call("METHOD_KEYSTONE_ENABLE");
	}

	public boolean getKeystoneAutoBoot(){
		// Reads through getBoolean, so only a stored 1 counts as enabled.
		return getBoolean("content://com.zaldalix.system.provider/system/keystone_boot",SystemProviderDefines.ATTRIBUTE_KEYSTONE_BOOT);
	}

	public boolean setKeystoneAutoBoot(boolean enable){
		return setBoolean("content://com.zaldalix.system.provider/system/keystone_boot",SystemProviderDefines.ATTRIBUTE_KEYSTONE_BOOT,enable);
	}

	public boolean getAutoFocusBoot(){
		return getBoolean("content://com.zaldalix.system.provider/system/auto_focus_boot",SystemProviderDefines.ATTRIBUTE_AUTO_FOCUS_BOOT);
	}

	public boolean setAutoFocusBoot(boolean enable){
		// Writes through setBoolean, which puts the flag under element 0 of
		// ATTRIBUTE_AUTO_FOCUS_BOOT.
		return setBoolean("content://com.zaldalix.system.provider/system/auto_focus_boot",SystemProviderDefines.ATTRIBUTE_AUTO_FOCUS_BOOT,enable);
	}

	public boolean setDigitalZoomBar(final int value){
		// Stored on the action_value URI under ATTRIBUTE_DIGITAL_ZOOM_BAR, separate from the value
		// behind the digital_zoom URI.
		return setInt("content://com.zaldalix.system.provider/system/action_value",SystemProviderDefines.ATTRIBUTE_DIGITAL_ZOOM_BAR,value);
	}

	public int getDigitalZoomBar(){
		return getInt("content://com.zaldalix.system.provider/system/action_value",SystemProviderDefines.ATTRIBUTE_DIGITAL_ZOOM_BAR);
	}

	public boolean setKeystoneVertBar(final int value){
		return setInt("content://com.zaldalix.system.provider/system/action_value",SystemProviderDefines.ATTRIBUTE_KEYSTONE_VERT_BAR,value);
	}

	public int getKeystoneVertBar(){
		// Through getInt: -1 when no cursor is obtained, 0 when the row or column is missing.
		return getInt("content://com.zaldalix.system.provider/system/action_value",SystemProviderDefines.ATTRIBUTE_KEYSTONE_VERT_BAR);
	}

	public boolean setKeystoneHoriBar(final int value){
		return setInt("content://com.zaldalix.system.provider/system/action_value",SystemProviderDefines.ATTRIBUTE_KEYSTONE_HORI_BAR,value);
	}

	public int getKeystoneHoriBar(){
		return getInt("content://com.zaldalix.system.provider/system/action_value",SystemProviderDefines.ATTRIBUTE_KEYSTONE_HORI_BAR);
	}

	/**
	 * Shared by the command wrappers. It sends no arguments or extras and maps a null resolver, an
	 * exception or a null Bundle to false.
	 */
	private boolean call(final String method){
		if(mContentResolver == null){
			return false;
		}
		Bundle bundle = null;
		try{
			bundle = mContentResolver.call(Uri.parse("content://com.zaldalix.system.provider/method"), method, null, null);
		}catch(Exception e){
			e.printStackTrace();
		}
		if(bundle == null){
			return false;
		}
		return bundle.getBoolean("ret");
	}

	public boolean setInt(String uri,String[] keys,int value){
		ContentValues contentValues = new ContentValues();
		// Only keys[0] is used; any further names in the array are ignored.
		contentValues.put(keys[0], value);
		return setValue(uri,contentValues);
	}

	public boolean setInt(String uri,String key,int value){
		ContentValues contentValues = new ContentValues();
		contentValues.put(key, value);
		return setValue(uri,contentValues);
	}

	public boolean setBoolean(String uri,String[] keys,boolean enable){
		ContentValues contentValues = new ContentValues();
		// Only keys[0] is used; the flag is stored as a Boolean value.
		contentValues.put(keys[0], enable);
		return setValue(uri,contentValues);
	}

	/**
	 * Common write path for setInt and setBoolean. It parses the URI string on each call and
	 * counts one or more updated rows as success.
	 */
	public boolean setValue(String uri, ContentValues contentValues){
		boolean result = false;
		if(mContentResolver == null){
			return result;
		}
		try{
			int ret = mContentResolver.update(Uri.parse(uri), contentValues, null, null);
			if (ret > 0){
				result = true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}
	public boolean getBoolean(String uri,String[] keys){
		// getCursor already handles a null resolver and query exceptions, so a null cursor covers
		// both cases.
		Cursor cursor = getCursor(uri,keys);
		if(cursor == null){
			return false;
		}
		int ret = 0;
		if(cursor.moveToFirst()){
			int typeIndex = cursor.getColumnIndex(keys[0]);
			if(typeIndex >= 0){
				ret = cursor.getInt(typeIndex);
			}
		}
		cursor.close();
		return (ret == 1) ? true : false;
	}
	/**
	 * Returns -1 only when no cursor is obtained; an empty cursor or a missing column gives 0. The
	 * column read is keys[0], so at least one key must be passed.
	 */
	public int getInt(String uri,String ... keys){
		Cursor cursor = getCursor(uri,keys);
		if(cursor == null){
			return -1;
		}
		int ret = 0;
		if(cursor.moveToFirst()){
			int typeIndex = cursor.getColumnIndex(keys[0]);
			if(typeIndex >= 0){
				ret = cursor.getInt(typeIndex);
			}
		}
		cursor.close();
		return ret;
	}

	/**
	 * The caller owns the returned cursor and must close it. Null is returned when there is no
	 * resolver or the query throws.
	 */
	public Cursor getCursor(String uri,String[] keys){
		Cursor cursor = null;
		if(mContentResolver == null){
			return cursor;
		}
		try{
			cursor = mContentResolver.query(Uri.parse(uri), keys, null, null, null);
		}catch(Exception e){
			e.printStackTrace();
		}
		return cursor;
	}

	public boolean autoFocusExecute(){
		return call("METHOD_AUTO_FOCUS");
	}

	public void autoFocus(final BaseContentObserver observer){
		// Binds the observer before issuing the command, so it is registered when the provider
		// starts focusing. The command's boolean result is discarded.
		observer.bindContentResolver(mContentResolver, "OBSERVER_FOCUS");
		call("METHOD_AUTO_FOCUS_NO_VIEW");
	}
	/**
	 * set motor rotate direction
	 * @param type motor command passed to the provider
	 * @return provider result, -1 on failure
	 */
	public int setMotor(int type){
		// Returns -1 when there is no resolver, the call throws or no Bundle comes back. Otherwise
		// it returns the int under "ret", which Bundle.getInt gives as 0 when the key is absent.
		if(mContentResolver == null){
			return -1;
		}
		Bundle bundle = new Bundle();
		// The motor command travels in the extras Bundle under "value"; the call's arg string is
		// null.
		bundle.putInt("value", type);
		Bundle ret = null;
		try {
			ret = mContentResolver.call(Uri.parse("content://com.zaldalix.system.provider/method"), "METHOD_MOTOR", null, bundle);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(ret == null){
			return -1;
		}
		return ret.getInt("ret");
	}
	/**
	 * @return angle values, in the order of ATTRIBUTE_ALL_ANGLE
	 */
	public float[] getAngle() {
		// Same shape as getAlloffset, but it reads floats: element i holds the column
		// ATTRIBUTE_ALL_ANGLE[i], or 0f if that column is missing.
		if(mContentResolver == null){
			return null;
		}
		Cursor cursor = null;
		try{
			cursor = mContentResolver.query(Uri.parse("content://com.zaldalix.system.provider/system/angle"), SystemProviderDefines.ATTRIBUTE_ALL_ANGLE, null, null, null);
		}catch(Exception e){
			e.printStackTrace();
		}
		if(cursor == null){
			return null;
		}
		if(!cursor.moveToFirst()){
			cursor.close();
			return null;
		}
		int[] typeIndex = new int[SystemProviderDefines.ATTRIBUTE_ALL_ANGLE.length];
		float[] ret = new float[SystemProviderDefines.ATTRIBUTE_ALL_ANGLE.length];
		for(int i=0;i<ret.length;i++){
			typeIndex[i] = cursor.getColumnIndex(SystemProviderDefines.ATTRIBUTE_ALL_ANGLE[i]);
			if(typeIndex[i] >= 0){
				ret[i] = cursor.getFloat(typeIndex[i]);
			}
		}
		cursor.close();
		return ret;
	}

	public String getSerialNumber(){
		// Returns null on a missing resolver, a failed query, an empty cursor or a missing column,
		// as well as when the stored value is itself null.
		if(mContentResolver == null){
			return null;
		}
		Cursor cursor = null;
		try{
			cursor = mContentResolver.query(Uri.parse("content://com.zaldalix.system.provider/system/sn"), SystemProviderDefines.ATTRIBUTE_SN, null, null, null);
		}catch(Exception e){
			e.printStackTrace();
		}
		if(cursor == null){
			return null;
		}
		String ret = null;
		if(cursor.moveToFirst()){
			int typeIndex = cursor.getColumnIndex(SystemProviderDefines.ATTRIBUTE_SN[0]);
			if(typeIndex >= 0){
				ret = cursor.getString(typeIndex);
			}
		}
		cursor.close();
		return ret;
	}
}
