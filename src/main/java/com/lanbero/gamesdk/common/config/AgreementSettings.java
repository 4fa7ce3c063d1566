package com.lanbero.gamesdk.common.config;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 协议状态保存
 */

public class AgreementSettings {

    /**
     * 状态 map
     */
    private final HashMap<String, Boolean> checkedAgreements = new HashMap<>();

    /**
     * 当前网页加载已有的地址集合
     */
    private final ArrayList<String> visitedUrls = new ArrayList<>();

    /**
     * 协议是否通过
     */
    private boolean agreementAccepted = false;
    /**
     * 是否显示用户协议
     */
    private boolean showAgreement = true;
    /**
     * 是否显示隐私协议
     */
    private boolean showPrivacy = true;

    /**
     * 是否强制阅读
     */
    private boolean forceRead = false;

    /**
     * 用户协议地址
     */
    private String userAgreementUrl = "https://sdk.example/user-agreement/#/";
    /**
     * 隐私协议地址
     */
    private String privacyPolicyUrl = "https://sdk.example/privacy-policy/#/";

    /**
     * 阅读秒
     */
    private int countdownSeconds = 60;

}
