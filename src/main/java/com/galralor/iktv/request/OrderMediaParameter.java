package com.galralor.iktv.request;

/**
 * OrderMediaParameter
 * <p>
 * 点播影片接口请求参数类
 */
public class OrderMediaParameter {

    /**
     * Boxed types let any field stay null. Nothing in this class checks the values, so they pass
     * through exactly as the caller set them.
     */
    private Integer mediaNumber;    // 点播影片条目
    private String mediaName;       // 点播影片名字
    private Integer mediaType;      // 点播影片类型
    /**
     * The price is a Double, so an amount such as 0.1 is held as a binary approximation. This
     * class applies no rounding.
     */
    private Double mediaPrice;      // 点播影片价格
    private String userNumber;      // 点播影片用户编号
    private String sn;              // 点播影片机器 SN

    /**
     * 构造点播影片接口请求参数类
     *
     * @param mediaNumber 点播影片条目
     * @param mediaName   点播影片名字
     * @param mediaType   点播影片类型
     * @param mediaPrice  点播影片价格
     * @param userNumber  点播影片用户编号
     * @param sn          点播影片机器 SN
     */
    public OrderMediaParameter(Integer mediaNumber, String mediaName, Integer mediaType, Double mediaPrice,
                               String userNumber, String sn) {
        // Arguments are stored unchanged. Null, zero, negative or empty values are all accepted
        // here.
        this.mediaNumber = mediaNumber;
        this.mediaName = mediaName;
        this.mediaType = mediaType;
        this.mediaPrice = mediaPrice;
        this.userNumber = userNumber;
        this.sn = sn;
    }

    /**
     * 获取点播影片条目
     *
     * @return 点播影片条目
     */
    public Integer getMediaNumber() {
        return mediaNumber;
    }

    /**
     * 设置点播影片条目
     *
     * @param mediaNumber 点播影片条目
     */
    public void setMediaNumber(Integer mediaNumber) {
        // Setters change the object after construction. Set every field before the object is
        // handed to a request, because nothing copies it.
        this.mediaNumber = mediaNumber;
    }

    /**
     * 获取点播影片名字
     *
     * @return 点播影片名字
     */
    public String getMediaName() {
        return mediaName;
    }

    /**
     * 设置点播影片名字
     *
     * @param mediaName 点播影片名字
     */
    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    /**
     * 获取点播影片类型
     *
     * @return 点播影片类型
     */
    public Integer getMediaType() {
        return mediaType;
    }

    /**
     * 设置点播影片类型
     *
     * @param mediaType 点播影片类型
     */
    public void setMediaType(Integer mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * 获取点播影片价格
     *
     * @return 点播影片价格
     */
    public Double getMediaPrice() {
        return mediaPrice;
    }

    /**
     * 设置点播影片价格
     *
     * @param mediaPrice 点播影片价格
     */
    public void setMediaPrice(Double mediaPrice) {
        this.mediaPrice = mediaPrice;
    }

    /**
     * 获取点播影片用户编号
     *
     * @return 点播影片用户编号
     */
    public String getUserNumber() {
        return userNumber;
    }

    /**
     * 设置点播影片用户编号
     *
     * @param userNumber 点播影片用户编号
     */
    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    /**
     * 获取点播影片机器 SN
     *
     * @return 点播影片机器 SN
     */
    public String getSn() {
        return sn;
    }

    /**
     * 设置点播影片机器 SN
     *
     * @param sn 点播影片机器 SN
     */
    public void setSn(String sn) {
        this.sn = sn;
    }
}
