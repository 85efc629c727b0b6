/*
 * Holds two playback flags: whether to use history and whether to continue play. It carries them
 * across a Parcel by packing them into a Bundle. writeToParcel calls writeBundle to fill the
 * Bundle, and CREATOR reads that Bundle back and hands it to readBundle on a fresh instance, so
 * the two methods must use the same keys.
 */
package com.velreren.tv.client.feature.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PlayParams implements Parcelable{
    public final static Parcelable.Creator<PlayParams> CREATOR;
    
    private boolean useHistory = false;
    
    private boolean continuePlay = true;
    
    public PlayParams(){
    }
    
    public boolean isUseHistory() {
        return useHistory;
    }
    
    public boolean isContinuePlay() {
        return continuePlay;
    }
    
    public void setContinuePlay(boolean contiuePlay) {
        this.continuePlay = contiuePlay;
    }
    
    public void setUseHistory(boolean useHistory) {
        this.useHistory = useHistory;
    }
    
    protected void writeBundle(Bundle out){
        out.putBoolean("histroy", useHistory);
        out.putBoolean("continue", continuePlay);
    }
    
    /**
     * Bundle.getBoolean gives false for a missing key, so a Bundle without the continue entry
     * yields continuePlay false, although a new instance starts with true.
     */
    protected void readBundle(Bundle in){
        useHistory = in.getBoolean("histroy");
        continuePlay = in.getBoolean("continue");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();
        this.writeBundle(bundle);
        dest.writeParcelable(bundle, 0);
    }
    
    static { 
        CREATOR = new Parcelable.Creator<PlayParams>() {
                @Override
                public PlayParams createFromParcel(Parcel in) {
                        Bundle bundle = in.readParcelable(PlayParams.class.getClassLoader());
                        // Setting the class loader before readBundle lets the Bundle unparcel its
                        // entries with this class's loader.
                        bundle.setClassLoader(PlayParams.class.getClassLoader());
                        PlayParams obj = new PlayParams();
                        obj.readBundle(bundle);
                        return obj;
                }
                @Override
                public PlayParams[] newArray(int size) {
                        return new PlayParams[size];
                }
        };

}
}
