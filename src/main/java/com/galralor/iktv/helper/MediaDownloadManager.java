/*
 * Decides whether the current user may download a song, music score or image score, then either
 * starts a download service or shows a dialog explaining why not. Each start method runs the same
 * chain of gates in order: item validity, a charge-free switch, login, the matching download
 * privilege, a zero price, an unexpired ticket for the item's number, a VIP member card that has
 * not expired, and finally the price compared with the card's denomination. Download starts are
 * Intents aimed at this app's own package, with an action constant and the item as an extra.
 * Dialogs are kept in fields, and each show method returns early while its previous dialog is
 * still on screen. A lazily created singleton holds that dialog state.
 */
package com.galralor.iktv.helper;

import android.content.Context;
import android.content.Intent;

import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.config.Constants;
import com.galralor.iktv.dialog.BecomeVipDialog;
import com.galralor.iktv.dialog.BuyMediaDialog;
import com.galralor.iktv.dialog.ConfirmDialog;
import com.galralor.iktv.entity.ImageScore;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.entity.MediaTicket;
import com.galralor.iktv.entity.MemberCard;
import com.galralor.iktv.entity.MusicScore;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.entity.User;
import com.galralor.iktv.enums.MemberPrivilegeEnum;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.fragment.MemberCenterFragment;

import java.util.List;

public class MediaDownloadManager {
    private static final String TAG = "MediaDownloadManager";

    /**
     * Volatile so that a thread reading the field outside the synchronized block sees a fully
     * constructed instance.
     */
    private static volatile MediaDownloadManager mInstance;

    /**
     * Double-checked locking: the unsynchronized null check skips the lock once the instance
     * exists, and the second check inside the lock stops two racing threads from each creating
     * one.
     */
    public static MediaDownloadManager getInstance() {
        if (mInstance == null) {
            synchronized (MediaDownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new MediaDownloadManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * Each field holds the last dialog of its kind; it is only read to check isShowing and is
     * replaced by a new dialog, built with the caller's context, whenever it is not showing.
     */
    private BecomeVipDialog mBecomeVipDialog;
    private BuyMediaDialog mBuySongDialog;

    private ConfirmDialog mChargeConfirmDialog;
    private ConfirmDialog mPrivilegeConfirmDialog;
    private ConfirmDialog mLoginConfirmDialog;

    /**
     * The order of gates matters: a charge-free switch lets anyone download, even with no
     * logged-in user, and the price check runs only after login and privilege are confirmed. Every
     * branch ends in exactly one outcome: a download, a dialog, or a toast.
     */
    private void startDownloadSong(Context context, Song song) {
        LogUtils.debugOB(TAG, "Start download song: " + song);
        // A null or invalid song never reaches the member checks; it only produces the error toast
        // at the bottom.
        if (song != null && song.isValid()) {
            // Checked before the user lookup, so charge-free mode needs no login.
            if (MemberManager.getInstance().isSongChargeFree(context)) {
                doDownloadSong(context, song);
                return;
            }

            User user = MemberManager.getInstance().getUser();
            if (user == null) {
                LogUtils.error(TAG, "User has been not login......");
                showLoginConfirmDialog(context);
                return;
            }

            // Logged-in users still need the song download privilege before price or tickets are
            // considered.
            if (!user.hasPrivilege(MemberPrivilegeEnum.DOWNLOAD_SONG.getPrivilege())) {
                LogUtils.error(TAG, "User[" + user.getUserName() + "] has no download song privilege");
                showPrivilegeConfirmDialog(context);
                return;
            }

            Double songPrice = song.getPrice();
            // The comparison unboxes the Double, so getPrice must not return null here.
            if (songPrice == 0) {
                // 免费音乐
                LogUtils.debug(TAG, "Song[" + song.getNumber() + "] " + song.getName() + " is free");
                doDownloadSong(context, song);
                return;
            }

            // A ticket counts only if it is unexpired and its number equals the song's number; the
            // first match starts the download and ends the method.
            List<MediaTicket> userTickets = user.getMediaTickets();
            LogUtils.debugCollections(TAG, "User's mediaTickets", userTickets);
            if (!CollectionUtils.isEmpty(userTickets)) {
                for (MediaTicket ticket : userTickets) {
                    if (ticket.isNotExpired() && song.getNumber().equals(ticket.getNumber())) {
                        // 已购买该歌曲
                        LogUtils.debug(TAG, "User has ticket for Song[" + song.getNumber() + "] " + song.getName());
                        doDownloadSong(context, song);
                        return;
                    }
                }
            }

            // 是否VIP会员
            MemberCard memberCard = user.getMemberCard();
            // A missing card and a non-VIP card lead to the same dialog, which receives the song
            // so it can refer to the item being bought.
            if (memberCard == null || !memberCard.isVipMember()) {
                LogUtils.info(TAG, "User is not VIP");
                showBecomeVipDialog(context, song);
                return;
            }

            // 是否在有效期内
            if (memberCard.isExpired()) {
                LogUtils.info(TAG, "MemberCard has been expired.");
                showBecomeVipDialog(context, song);
                return;
            }

            // 消费判断
            Double denomination = user.getMemberCardDenomination();
            // The denomination is also unboxed in the comparison below, so it must not be null.
            LogUtils.debugOB(TAG, "songPrice = " + songPrice + ", vipCardDenomination = " + denomination);
            // Strictly greater blocks: price 5.0 with denomination 3.0 shows the buy dialog with
            // balance 3.0, while price 3.0 with denomination 3.0 downloads.
            if (songPrice > denomination) {
                // 歌曲价格大于额度，弹出消费余额不足对话框
                LogUtils.info(TAG, "Song price is more than MemberCard price");
                showBuyMediaDialog(context, song, denomination);
            } else {
                // 额度大于歌曲价格，允许下载
                doDownloadSong(context, song);
            }
        } else {
            CustomToastManager.getInstance(context).showErrorToast(R.string.msg_invalid_song);
        }
    }

    /**
     * Same gate chain as for songs, but it uses the music-score charge-free switch, the
     * music-score privilege and the music-score error message.
     */
    private void startDownloadMusicScore(Context context, MusicScore musicScore) {
        LogUtils.debugOB(TAG, "Start download music musicScore: " + musicScore);
        if (musicScore != null && musicScore.isValid()) {
            if (MemberManager.getInstance().isMusicScoreChargeFree(context)) {
                doDownloadMusicScore(context, musicScore);
                return;
            }

            User user = MemberManager.getInstance().getUser();
            if (user == null) {
                LogUtils.error(TAG, "User has been not login......");
                showLoginConfirmDialog(context);
                return;
            }

            if (!user.hasPrivilege(MemberPrivilegeEnum.DOWNLOAD_MUSIC_SCORE.getPrivilege())) {
                LogUtils.error(TAG, "User[" + user.getUserName() + "] has no download music musicScore privilege");
                showPrivilegeConfirmDialog(context);
                return;
            }

            // Unboxed for the comparison, so the price must not be null.
            Double musicPrice = musicScore.getPrice();
            if (musicPrice == 0) {
                // 免费音乐
                LogUtils.debugOB(TAG, "Score[" + musicScore.getNumber() + "] " + musicScore.getTypeName() + " is free");
                doDownloadMusicScore(context, musicScore);
                return;
            }

            // Tickets are matched on the score's number in the same way as for songs.
            List<MediaTicket> userTickets = user.getMediaTickets();
            LogUtils.debugCollections(TAG, "User's tickets", userTickets);
            if (!CollectionUtils.isEmpty(userTickets)) {
                for (MediaTicket ticket : userTickets) {
                    if (ticket.isNotExpired() && musicScore.getNumber().equals(ticket.getNumber())) {
                        // 已购买该歌曲
                        LogUtils.debug(TAG, "User has ticket for music score[" + musicScore.getNumber() + "] " + musicScore.getName());
                        doDownloadMusicScore(context, musicScore);
                        return;
                    }
                }
            }

            // 是否VIP会员
            MemberCard memberCard = user.getMemberCard();
            if (memberCard == null || !memberCard.isVipMember()) {
                LogUtils.info(TAG, "User is not VIP");
                return;
            }

            // 是否在有效期内
            if (memberCard.isExpired()) {
                LogUtils.info(TAG, "MemberCard has been expired.");
                // An expired VIP card is sent to the become-VIP dialog with this score.
                showBecomeVipDialog(context, musicScore);
                return;
            }

            // 消费判断
            Double vipCardDenomination = user.getMemberCardDenomination();
            LogUtils.debugOB(TAG, "songPrice = " + musicPrice + ", vipCardDenomination = " + vipCardDenomination);
            // Only a price strictly above the card denomination opens the buy dialog; an equal
            // price downloads.
            if (musicPrice > vipCardDenomination) {
                // 歌曲价格大于额度，弹出消费余额不足对话框
                LogUtils.info(TAG, "Media price is more than MemberCard price");
                showBuyMediaDialog(context, musicScore, vipCardDenomination);
            } else {
                // 额度大于歌曲价格，允许下载
                doDownloadMusicScore(context, musicScore);
            }
        } else {
            CustomToastManager.getInstance(context).showErrorToast(R.string.msg_invalid_score);
        }
    }

    /**
     * Same gate chain again for image scores, checking the image-score download privilege and
     * showing the score error message when the item is invalid.
     */
    private void startDownloadImageScore(Context context, ImageScore imageScore) {
        LogUtils.debugOB(TAG, "Start download image score: " + imageScore);
        if (imageScore != null && imageScore.isValid()) {
            if (MemberManager.getInstance().isMusicScoreChargeFree(context)) {
                doDownloadImageScore(context, imageScore);
                return;
            }

            User user = MemberManager.getInstance().getUser();
            if (user == null) {
                LogUtils.error(TAG, "User has been not login......");
                showLoginConfirmDialog(context);
                return;
            }

            if (!user.hasPrivilege(MemberPrivilegeEnum.DOWNLOAD_IMAGE_SCORE.getPrivilege())) {
                LogUtils.error(TAG, "User[" + user.getUserName() + "] has no download image score privilege");
                showPrivilegeConfirmDialog(context);
                return;
            }

            // Unboxed for the zero test, so the price must not be null.
            Double imageScorePrice = imageScore.getPrice();
            if (imageScorePrice == 0) {
                // 免费乐谱
                LogUtils.debugOB(TAG, "Score[" + imageScore.getNumber() + "] " + imageScore.getTypeName() + " is free");
                doDownloadImageScore(context, imageScore);
                return;
            }

            List<MediaTicket> userTickets = user.getMediaTickets();
            LogUtils.debugCollections(TAG, "User's tickets", userTickets);
            if (!CollectionUtils.isEmpty(userTickets)) {
                for (MediaTicket ticket : userTickets) {
                    // The first unexpired ticket whose number matches this image score allows the
                    // download.
                    if (ticket.isNotExpired() && imageScore.getNumber().equals(ticket.getNumber())) {
                        // 已购买该乐谱
                        LogUtils.debug(TAG, "User has ticket for image score[" + imageScore.getNumber() + "] " + imageScore.getName());
                        doDownloadImageScore(context, imageScore);
                        return;
                    }
                }
            }

            // 是否VIP会员
            MemberCard memberCard = user.getMemberCard();
            if (memberCard == null || !memberCard.isVipMember()) {
                LogUtils.info(TAG, "User is not VIP");
                showBecomeVipDialog(context, imageScore);
                return;
            }

            // 是否在有效期内
            if (memberCard.isExpired()) {
                LogUtils.info(TAG, "MemberCard has been expired.");
                showBecomeVipDialog(context, imageScore);
                return;
            }

            // 消费判断
            Double vipCardDenomination = user.getMemberCardDenomination();
            LogUtils.debugOB(TAG, "imageScorePrice = " + imageScorePrice + ", vipCardDenomination = " + vipCardDenomination);
            // Example: price 2.0 and denomination 1.5 open the buy dialog with 1.5; price 1.5
            // downloads.
            if (imageScorePrice > vipCardDenomination) {
                // 乐谱价格大于额度，弹出消费余额不足对话框
                LogUtils.info(TAG, "Media price is more than MemberCard price");
                showBuyMediaDialog(context, imageScore, vipCardDenomination);
            } else {
                // 额度大于乐谱价格，允许下载
                doDownloadImageScore(context, imageScore);
            }
        } else {
            CustomToastManager.getInstance(context).showErrorToast(R.string.msg_invalid_score);
        }
    }

    /**
     * Public entry point that works for any Media; the charge-free check is given the item itself,
     * and the privilege is picked by the item's type before the shared price, ticket and VIP gates
     * run.
     */
    public void startDownload(Context context, Media media) {
        LogUtils.debugOB(TAG, "Start download media: " + media);
        if (media != null && media.isValid()) {
            if (MemberManager.getInstance().isMediaChargeFree(context, media)) {
                doDownloadMedia(context, media);
                return;
            }

            User user = MemberManager.getInstance().getUser();
            if (user == null) {
                LogUtils.error(TAG, "User has been not login......");
                showLoginConfirmDialog(context);
                return;
            }

            // Starts false, so a media item that is neither song, music score nor image score
            // fails this gate and gets the privilege dialog.
            boolean hasDownloadPrivilege = false;
            if (media.isSong()) {
                hasDownloadPrivilege = user.hasPrivilege(MemberPrivilegeEnum.DOWNLOAD_SONG.getPrivilege());
            } else if (media.isMusicScore()) {
                hasDownloadPrivilege = user.hasPrivilege(MemberPrivilegeEnum.DOWNLOAD_MUSIC_SCORE.getPrivilege());
            } else if (media.isImageScore()) {
                hasDownloadPrivilege = user.hasPrivilege(MemberPrivilegeEnum.DOWNLOAD_IMAGE_SCORE.getPrivilege());
            }
            if (!hasDownloadPrivilege) {
                LogUtils.error(TAG, "User[" + user.getUserName() + "] has no download media privilege");
                showPrivilegeConfirmDialog(context);
                return;
            }

            Double mediaPrice = media.getPrice();
            // Unboxed, so getPrice must not return null.
            if (mediaPrice == 0) {
                // 免费音乐
                LogUtils.debug(TAG, "Media[" + media.getNumber() + "] " + media.getName() + " is free");
                doDownloadMedia(context, media);
                return;
            }

            List<MediaTicket> userTickets = user.getMediaTickets();
            LogUtils.debugCollections(TAG, "User's mediaTickets", userTickets);
            if (!CollectionUtils.isEmpty(userTickets)) {
                for (MediaTicket ticket : userTickets) {
                    // Ticket numbers are matched against the media number regardless of its type.
                    if (ticket.isNotExpired() && media.getNumber().equals(ticket.getNumber())) {
                        // 已购买该歌曲
                        LogUtils.debug(TAG, "User has ticket for media[" + media.getNumber() + "] " + media.getName());
                        doDownloadMedia(context, media);
                        return;
                    }
                }
            }

            // 是否VIP会员
            MemberCard memberCard = user.getMemberCard();
            // The become-VIP dialog gets the media item so it can show what is being paid for.
            if (memberCard == null || !memberCard.isVipMember()) {
                LogUtils.info(TAG, "User is not VIP");
                showBecomeVipDialog(context, media);
                return;
            }

            // 是否在有效期内
            if (memberCard.isExpired()) {
                LogUtils.info(TAG, "MemberCard has been expired.");
                showBecomeVipDialog(context, media);
                return;
            }

            // 消费判断
            Double denomination = user.getMemberCardDenomination();
            LogUtils.debugOB(TAG, "Media price = " + mediaPrice + ", vip card denomination = " + denomination);
            // Example: price 8.0 with denomination 10.0 downloads; price 12.0 with denomination
            // 10.0 opens the buy dialog with balance 10.0.
            if (mediaPrice > denomination) {
                // 歌曲价格大于额度，弹出消费余额不足对话框
                LogUtils.info(TAG, "Media price is lager than MemberCard price");
                showBuyMediaDialog(context, media, denomination);
            } else {
                // 额度大于歌曲价格，允许下载
                doDownloadMedia(context, media);
            }
        } else {
            // Reached only for a null or invalid media item.
            CustomToastManager.getInstance(context).showErrorToast(R.string.msg_invalid_media);
        }
    }

    /**
     * Returns without doing anything while the earlier login dialog is still showing, so repeated
     * taps do not stack dialogs; otherwise a fresh dialog is built with the current context.
     */
    private void showLoginConfirmDialog(Context context) {
        if (mLoginConfirmDialog != null) {
            if (mLoginConfirmDialog.isShowing()) {
                return;
            }
        }

        mLoginConfirmDialog = new ConfirmDialog(context,
                R.style.ConfirmDialogLightStyle,
                ConfirmDialog.Theme.LIGHT,
                ConfirmDialog.MessageType.ERROR,
                context.getString(R.string.download_song_login_confirm_dialog_title),
                context.getString(R.string.download_song_login_confirm_dialog_msg));
        mLoginConfirmDialog.setNegativeButtonText(context.getString(R.string.download_song_login_confirm_dialog_negative_text));
        mLoginConfirmDialog.setPositiveButtonText(context.getString(R.string.download_song_login_confirm_dialog_positive_text));
        // Confirming posts an event on RxBus asking for the member centre fragment; whichever
        // subscriber handles ShowFragmentEvent performs the navigation.
        mLoginConfirmDialog.setPositiveClickListener(v -> {
            CommonEvent.ShowFragmentEvent event = new CommonEvent.ShowFragmentEvent(MemberCenterFragment.class);
            RxBus.getInstance().post(event);
        });
        mLoginConfirmDialog.show();
    }

    /**
     * Same reuse rule as the login dialog, but with the dark style and privilege texts; confirming
     * also leads to the member centre.
     */
    private void showPrivilegeConfirmDialog(Context context) {
        if (mPrivilegeConfirmDialog != null) {
            if (mPrivilegeConfirmDialog.isShowing()) {
                return;
            }
        }

        mPrivilegeConfirmDialog = new ConfirmDialog(context,
                R.style.ConfirmDialogDarkStyle,
                ConfirmDialog.Theme.DARK,
                ConfirmDialog.MessageType.ERROR,
                context.getString(R.string.download_media_privilege_confirm_dialog_title),
                context.getString(R.string.download_media_privilege_confirm_dialog_msg));
        mPrivilegeConfirmDialog.setNegativeButtonText(context.getString(R.string.download_media_privilege_confirm_dialog_negative_text));
        mPrivilegeConfirmDialog.setPositiveButtonText(context.getString(R.string.download_media_privilege_confirm_dialog_positive_text));
        mPrivilegeConfirmDialog.setPositiveClickListener(v -> {
            CommonEvent.ShowFragmentEvent event = new CommonEvent.ShowFragmentEvent(MemberCenterFragment.class);
            RxBus.getInstance().post(event);
        });
        mPrivilegeConfirmDialog.show();
    }

    /**
     * Built like the other confirm dialogs, with dark style and charge texts, and its confirm
     * button also opens the member centre.
     */
    private void showChargeConfirmDialog(Context context) {
        if (mChargeConfirmDialog != null) {
            if (mChargeConfirmDialog.isShowing()) {
                return;
            }
        }

        mChargeConfirmDialog = new ConfirmDialog(context,
                R.style.ConfirmDialogDarkStyle,
                ConfirmDialog.Theme.DARK,
                ConfirmDialog.MessageType.ERROR,
                context.getString(R.string.download_song_charge_confirm_dialog_title),
                context.getString(R.string.download_song_charge_confirm_dialog_msg));
        mChargeConfirmDialog.setNegativeButtonText(context.getString(R.string.download_song_charge_confirm_dialog_negative_text));
        mChargeConfirmDialog.setPositiveButtonText(context.getString(R.string.download_song_charge_confirm_dialog_positive_text));
        mChargeConfirmDialog.setPositiveClickListener(v -> {
            CommonEvent.ShowFragmentEvent event = new CommonEvent.ShowFragmentEvent(MemberCenterFragment.class);
            RxBus.getInstance().post(event);
        });
        mChargeConfirmDialog.show();
    }

    /**
     * Skips while an earlier become-VIP dialog is still showing; otherwise creates one for the
     * given item.
     */
    private void showBecomeVipDialog(Context context, Media media) {
        if (mBecomeVipDialog != null) {
            if (mBecomeVipDialog.isShowing()) {
                return;
            }
        }

        mBecomeVipDialog = new BecomeVipDialog(context, R.style.BecomeVipDialogStyle, media);
        mBecomeVipDialog.show();
    }

    /**
     * The balance passed in is the member card denomination that was too small for the item's
     * price.
     */
    private void showBuyMediaDialog(Context context, Media media, Double balance) {
        if (mBuySongDialog != null) {
            if (mBuySongDialog.isShowing()) {
                return;
            }
        }

        // Reuses the single buy-dialog field for songs and scores alike, so only one buy dialog
        // can be showing at a time.
        mBuySongDialog = new BuyMediaDialog(context, R.style.BuySongDialogStyle, media, balance);
        mBuySongDialog.show();
    }

    /**
     * Dispatches by type flag and casts to the concrete class, so the flags must match the
     * object's real class or the cast throws ClassCastException. It runs no member or price
     * checks, and an item matching none of the flags is ignored.
     */
    public void doDownloadMedia(Context context, Media media) {
        if (media.isSong()) {
            doDownloadSong(context, (Song) media);
        } else if (media.isMusicScore()) {
            doDownloadMusicScore(context, (MusicScore) media);
        } else if (media.isImageScore()) {
            doDownloadImageScore(context, (ImageScore) media);
        }
    }

    private void doDownloadSong(Context context, Song song) {
        Intent intent = new Intent();
        // Setting the package limits resolution of the action to services in this app.
        intent.setPackage(context.getPackageName());
        intent.setAction(Constants.ACTION_DOWNLOAD_SONG);
        // The receiving service must read the song under this same "song" key; the score methods
        // use "musicScore" and "imageScore".
        intent.putExtra("song", song);
        context.startService(intent);
    }

    private void doDownloadMusicScore(Context context, MusicScore musicScore) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction(Constants.ACTION_DOWNLOAD_MUSIC_SCORE);
        // Extra key "musicScore" must match what the service handling the music-score action
        // reads.
        intent.putExtra("musicScore", musicScore);
        context.startService(intent);
    }

    private void doDownloadImageScore(Context context, ImageScore imageScore) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction(Constants.ACTION_DOWNLOAD_IMAGE_SCORE);
        // Extra key "imageScore" pairs with the image-score download action set above.
        intent.putExtra("imageScore", imageScore);
        context.startService(intent);
    }
}
