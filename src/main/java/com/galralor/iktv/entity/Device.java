/*
 * Plain holder for device data sent by the server, with accessors generated by Lombok's @Data.
 * Every field is a wrapper type, so a value the server leaves out stays null and must be checked
 * before unboxing.
 */
package com.galralor.iktv.entity;

import lombok.Data;

/**
 * 服务器下发的设备信息与设置：工作模式见 DeviceWorkMode，收费模式见 DeviceChargeMode，
 * 各显示状态见 enums 下的 *State
 **/
@Data
public class Device {

    private String sn;
    // 激活码
    private String activateCode;
    // 设备模式，1 为已激活
    private Integer mode;
    private Integer workMode;
    private String message;
    private Integer minVersionCode;
    private String splashTips;
    private Integer songChargeMode;
    private Integer musicScoreChargeMode;
    private Integer imageScoreChargeMode;
    private Integer songCopyRightLevel;
    private Integer scoreCopyRightLevel;
    private Integer musicScoreState;
    private Integer imageScoreState;
    private Integer gradingScoreState;
    private Integer chineseOperaState;
    private Integer songFakeCount;
    private Integer musicScoreFakeCount;
    private Integer imageScoreFakeCount;
}
