/*
 * Plain mutable holder of SDK settings: app, channel and secret identifiers, device and OAID
 * identifiers, server and privacy URLs, and switches for debugging, logging, log files, payment,
 * sharing and anti-addiction, every boolean starting false, plus fixed version and build strings.
 * It has no logic, so each reader of a field decides what it means.
 */
package com.lanbero.gamesdk.common.config;

/**
 * SDK 配置
 */

@SuppressWarnings("unused")
public class SdkConfig {
    public String sdkAppId;
    public String sdkAppSecret;
    public String channelId;
    public String androidId;// 设备 AndroidID
    public String appKey;
    public int mode;// 驱动模式
    public boolean debugEnabled = false;// 是否启用调试
    public boolean loggingEnabled = false;// 是否启用日志写入
    public boolean oaidEnabled = false;// 是否启用 OAID
    public boolean oaidSupported = false;
    public String oaid = null;

    /**
     * 微信 AppID
     */
    public String wxAppId;

    /**
     * 服务器地址
     */
    public String serverUrl;

    /**
     * 是否接受隐私协议
     */
    public boolean privacyAccepted = false;
    /**
     * 是否启用日志
     */
    public boolean logEnabled = false;
    /**
     * 隐私协议网址
     */
    public String privacyUrl;
    public boolean logFileEnabled = false;// 是否把日志写入文件
    public String appId;
    //支付能力开关
    public boolean payEnabled  = false;
    public String sdkVersion = "1.1.25";
    public boolean shareEnabled  = false;
    public boolean antiAddiction = false;

    public String buildTime = "20210826_114816";
}
