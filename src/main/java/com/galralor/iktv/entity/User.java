/*
 * Represents a signed-in user with a member card and media tickets. Privilege checks follow the
 * path card, member level, privilege list, and return false at the first missing link. The card's
 * face value is read from the same level, but only for a card that is known to be unexpired.
 */
package com.galralor.iktv.entity;

import com.galralor.commons.util.CollectionUtils;
import com.galralor.iktv.enums.MemberPrivilegeEnum;

import java.util.List;

public class User {

  // 用户编号
  private String number;

  // 用户名称
  private String userName;

  // 头像地址
  private String avatarUrl;

  // 会员卡
  private MemberCard memberCard;

  // 当前用户所持有的媒体票
  private List<MediaTicket> mediaTickets;

  // 用户是否有下载歌曲的权益
  public boolean hasDownloadSongPrivilege() {
    // Returns true when any privilege in the card's level equals the DOWNLOAD_SONG value. A null
    // card, a null level, or an empty or null privilege list gives false.
    MemberCard memberCard = this.memberCard;
    if (memberCard != null) {
      MemberLevel memberLevel = memberCard.getMemberLevel();
      if (memberLevel != null) {
        List<MemberPrivilege> memberPrivileges = memberLevel.getMemberPrivileges();
        if (!CollectionUtils.isEmpty(memberPrivileges)) {
          for (MemberPrivilege memberPrivilege : memberPrivileges) {
            if (MemberPrivilegeEnum.DOWNLOAD_SONG.getPrivilege()
                .equals(memberPrivilege.getPrivilege())) {
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  // 用户是否有某一项权益
  public boolean hasPrivilege(Integer privilegeId) {
    MemberCard memberCard = this.memberCard;
    // A null id returns false straight away, so the loop below can call equals on privilegeId
    // without a null check.
    if (memberCard == null || privilegeId == null) {
      return false;
    }
    MemberLevel memberLevel = memberCard.getMemberLevel();
    if (memberLevel != null) {
      List<MemberPrivilege> memberPrivileges = memberLevel.getMemberPrivileges();
      if (!CollectionUtils.isEmpty(memberPrivileges)) {
        for (MemberPrivilege memberPrivilege : memberPrivileges) {
          // privilegeId is the receiver, so a privilege entry whose value is null compares false
          // instead of throwing.
          if (privilegeId.equals(memberPrivilege.getPrivilege())) {
            return true;
          }
        }
      }
    }

    return false;
  }

  // 获取会员卡面额
  public Double getMemberCardDenomination() {
    MemberCard memberCard = this.memberCard;
    // An unknown expiry (null) is treated like an expired card. The null test must run before the
    // Boolean is unboxed.
    if (memberCard == null || memberCard.getExpired() == null || memberCard.getExpired()) {
      return 0D;
    }

    MemberLevel memberLevel = memberCard.getMemberLevel();
    if (memberLevel != null) {
      // The ternary's type is double, so the 0 branch becomes 0.0. For example, a denomination of
      // 50 returns 50.0, and a missing denomination returns 0.0.
      return memberLevel.getDenomination() != null
          ? memberLevel.getDenomination().doubleValue()
          : 0;
    } else {
      return 0D;
    }

  }

  public String getNumber() {
    return number;
  }

  public void setNumber(String number) {
    this.number = number;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  public MemberCard getMemberCard() {
    return memberCard;
  }

  public void setMemberCard(MemberCard memberCard) {
    this.memberCard = memberCard;
  }

  public List<MediaTicket> getMediaTickets() {
    return mediaTickets;
  }

  public void setMediaTickets(List<MediaTicket> mediaTickets) {
    this.mediaTickets = mediaTickets;
  }
}
