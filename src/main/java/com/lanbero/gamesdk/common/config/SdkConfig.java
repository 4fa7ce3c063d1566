package com.lanbero.gamesdk.common.config;

/**
 * SDK 配置
 */

@SuppressWarnings("unused")
public class SdkConfig {
    /**
     * Plain public holder with no validation; callers set fields directly.
     */
    public String appKey;
    public String appSecret;
    public String channelId;
    public String hostUrl;// 主机地址
    public String extra;
    public int mode;// 驱动模式
    public boolean debugEnabled = false;// 是否启用调试
    public boolean loggingEnabled = false;// 是否启用日志写入
    public boolean offlineMode = false;// 是否启用离线模式
    public boolean testMode = false;
    public String token = null;

    /**
     * 授权地址
     */
    public String tokenEndpoint;

    /**
     * 服务器地址
     */
    public String serverUrl;

    /**
     * 是否接受隐私协议
     */
    public boolean privacyAccepted = false;
    /**
     * 是否启用账号自动登录
     */
    public boolean autoLogin = false;
    /**
     * 隐私协议网址
     */
    public String privacyUrl;
    public boolean fullScreen = false;
    public String roleId;
    //支付能力开关
    public boolean payEnabled  = false;
    /**
     * The version and build time are fixed strings here; every boolean flag stays false unless a
     * caller sets it.
     */
    public String sdkVersion = "1.1.25";
    public boolean shareEnabled  = false;
    public boolean antiAddiction = false;

    public String buildTime = "20210826_114816";
}
