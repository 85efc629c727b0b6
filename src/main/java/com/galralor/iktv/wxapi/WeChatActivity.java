/*
 * Shows a scan-to-login QR code. It listens on RxBus for UpdateAuthParameterEvent, and each event
 * with a non-null AuthParameter starts a GetQRCodeThread. That thread asks the diffdev OAuth API
 * for a login QR code and draws the returned image into mQRCodeImageView. The bus subscription is
 * keyed to this activity and is removed in onDestroy. A separate button renders a fixed payment
 * URL as a QR code through ZXingUtils.
 */
package com.galralor.iktv.wxapi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.util.ZXingUtils;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

public class WeChatActivity extends Activity {

    /**
     * Prefix for every log line written by this activity and its listener callbacks.
     */
    private static final String TAG = WeChatActivity.class.getSimpleName();

    private static final String APP_ID = "";

    private final Context mContext = this;

    /**
     * Set by WeChatActivity_ViewBinding when ButterKnife.bind runs in onCreate, so it is only
     * usable after that call.
     */
    @BindView(R.id.iv_qrcode)
    ImageView mQRCodeImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_chat);
        // Must follow setContentView, because the bindings look their views up in the layout
        // inflated there; the image field would otherwise stay unset.
        ButterKnife.bind(this);

        // Subscribing after binding means that a handled event always finds mQRCodeImageView
        // already set.
        subscribeEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every subscription registered under this activity's key, so events posted after
        // destruction no longer reach auth.
        RxBus.getInstance().unRegisterSubscribe(this);
    }

    private void subscribeEvents() {
        // The subscription is registered against this activity as its key, so onDestroy ends it.
        RxBus.getInstance().addDisposable(this,
                RxBus.getInstance().registerSubscribe(WeChatEvent.UpdateAuthParameterEvent.class, event -> {
                    // Every event starts a separate request, so two events in a row spawn two
                    // threads that each draw their own QR code.
                    AuthParameter authParameter = event.getAuthParameter();
                    LogUtils.info(TAG, "authParameter: " + authParameter);
                    auth(authParameter);
                }, e -> LogUtils.error(TAG, "failed to handle ExitAppByBackStateChangedEvent", e)));
    }

    private void auth(AuthParameter authParameter) {
        // A null parameter is ignored without logging, and no thread is started.
        if (authParameter == null) {
            return;
        }

        // The SDK call runs inside GetQRCodeThread.run rather than on the thread that delivers the
        // bus event.
        new GetQRCodeThread(authParameter).start();
    }

    @OnClick(R.id.btn_get_access_token)
    public void getAccessToken() {
    }

    @OnClick(R.id.btn_get_sdk_ticket)
    public void getSdkTicket() {
    }

    @OnClick(R.id.btn_show_wxpay_qrcode)
    public void showWXPayQRCode() {
        // A fixed payment URL, encoded directly into an image with no network request.
        String strQRCodeUrl = "weixin://wxpay/bizpayurl?pr=xNX0Z5Tzz";

        // The two numbers are the width and height requested from ZXingUtils for the bitmap.
        Bitmap bitmapQRCode = ZXingUtils.generateQRCode(strQRCodeUrl, 400, 400);
        mQRCodeImageView.setImageBitmap(bitmapQRCode);
    }

    /**
     * Holds the one AuthParameter it was created with, and lives only for a single auth request.
     */
    private final class GetQRCodeThread extends Thread {

        private AuthParameter mAuthParameter;

        public GetQRCodeThread(AuthParameter authParameter) {
            this.mAuthParameter = authParameter;
        }

        @Override
        public void run() {
            super.run();

            IDiffDevOAuth api = DiffDevOAuthFactory.getDiffDevOAuth();
            // The argument order is appId, scope, nonceStr, timeStamp, signature. The listener
            // below gets the QR image, a notice when it is scanned, and the final result.
            api.auth(mAuthParameter.getAppId(), mAuthParameter.getScope(),
                    mAuthParameter.getNonceStr(), mAuthParameter.getTimeStamp(),
                    mAuthParameter.getSignature(),
                    new OAuthListener() {
                        @Override
                        public void onAuthGotQrcode(final String qrCodeImagePath, final byte[] qrCodeBuffer) {
                            LogUtils.info(TAG, "[" + Thread.currentThread().getName() + "]qrcodeImgPath: " + qrCodeImagePath);

                            // A null or empty buffer is only logged, and the image view keeps
                            // whatever it showed before.
                            if (qrCodeBuffer != null && qrCodeBuffer.length > 0) {
                                Bitmap bitmap = BitmapFactory.decodeByteArray(qrCodeBuffer, 0, qrCodeBuffer.length);
                                mQRCodeImageView.setImageBitmap(bitmap);
                            } else {
                                LogUtils.error(TAG, "QR Code buffer is emtpy");
                            }
                        }

                        @Override
                        public void onQrcodeScanned() {
                            LogUtils.info(TAG, "[" + Thread.currentThread().getName() + "] onQrcodeScanned...");
                        }

                        @Override
                        public void onAuthFinish(final OAuthErrCode errCode, final String authCode) {
                            // The auth code is written to the log together with the numeric error
                            // code.
                            LogUtils.debugOB(TAG, "[" + Thread.currentThread().getName() + "]errCode: "
                                    + errCode.getCode() + ", authCode: " + authCode);

                            if (errCode.getCode() == 0) {
                                if (!TextUtils.isEmpty(authCode)) {
                                }
                            }
                        }
                    });
        }
    }
}
