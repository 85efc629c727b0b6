package com.galralor.iktv.request;

/**
 * OrderSongParameter
 * <p>
 * 点歌接口请求参数类
 */
public class OrderSongParameter {

    /**
     * Boxed fields let the number and price stay null. This class checks no value, range or
     * format.
     */
    private Integer songNumber;     // 点歌歌曲条目
    private String songName;        // 点歌歌曲名字
    /**
     * A Double price means decimal amounts are approximations. This class does no rounding or
     * currency handling.
     */
    private Double songPrice;       // 点歌歌曲价格
    private String userNumber;      // 点歌歌曲用户编号
    private String sn;              // 点歌歌曲机器 SN

    /**
     * 构造点歌接口请求参数类
     *
     * @param songNumber 点歌歌曲条目
     * @param songName   点歌歌曲名字
     * @param songPrice  点歌歌曲价格
     * @param userNumber 点歌歌曲用户编号
     * @param sn         点歌歌曲机器 SN
     */
    public OrderSongParameter(Integer songNumber, String songName, Double songPrice,
                              String userNumber, String sn) {
        // Arguments are stored as given, so nulls, zeros and negatives are all kept unchanged.
        this.songNumber = songNumber;
        this.songName = songName;
        this.songPrice = songPrice;
        this.userNumber = userNumber;
        this.sn = sn;
    }

    /**
     * 获取点歌歌曲条目
     *
     * @return 点歌歌曲条目
     */
    public Integer getSongNumber() {
        return songNumber;
    }

    /**
     * 设置点歌歌曲条目
     *
     * @param songNumber 点歌歌曲条目
     */
    public void setSongNumber(Integer songNumber) {
        // Fields can be reassigned at any time, and nothing copies the object when it is passed
        // on.
        this.songNumber = songNumber;
    }

    /**
     * 获取点歌歌曲名字
     *
     * @return 点歌歌曲名字
     */
    public String getSongName() {
        return songName;
    }

    /**
     * 设置点歌歌曲名字
     *
     * @param songName 点歌歌曲名字
     */
    public void setSongName(String songName) {
        this.songName = songName;
    }

    /**
     * 获取点歌歌曲价格
     *
     * @return 点歌歌曲价格
     */
    public Double getSongPrice() {
        return songPrice;
    }

    /**
     * 设置点歌歌曲价格
     *
     * @param songPrice 点歌歌曲价格
     */
    public void setSongPrice(Double songPrice) {
        this.songPrice = songPrice;
    }

    /**
     * 获取点歌歌曲用户编号
     *
     * @return 点歌歌曲用户编号
     */
    public String getUserNumber() {
        return userNumber;
    }

    /**
     * 设置点歌歌曲用户编号
     *
     * @param userNumber 点歌歌曲用户编号
     */
    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    /**
     * 获取点歌歌曲机器 SN
     *
     * @return 点歌歌曲机器 SN
     */
    public String getSn() {
        return sn;
    }

    /**
     * 设置点歌歌曲机器 SN
     *
     * @param sn 点歌歌曲机器 SN
     */
    public void setSn(String sn) {
        this.sn = sn;
    }
}
