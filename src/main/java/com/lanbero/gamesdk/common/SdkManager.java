/*
 * Runs SDK startup and forwards the host activity's lifecycle callbacks to the listeners held by
 * ActionCenter. One shared instance comes from getInstance, and initialize must be called before
 * the other entry points, since it stores the activity that init and onResume use. initialize
 * calls initDeviceIds, which either calls init at once or leaves it to OaidCallback once the
 * provider answers. init then sets up the HTTP client, log sinks and plugins, and finally
 * dispatches the "game-init" event. The config object is shared with OaidCallback, which writes
 * into it before init runs.
 */
package com.lanbero.gamesdk.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.lanbero.gamesdk.common.action.ActionCenter;
import com.lanbero.gamesdk.common.action.ActionEvent;
import com.lanbero.gamesdk.common.action.ActionPlugin;
import com.lanbero.gamesdk.common.action.ActivityListener;
import com.lanbero.gamesdk.common.config.AgreementSettings;
import com.lanbero.gamesdk.common.config.SdkConfig;
import com.lanbero.gamesdk.common.config.UserFlags;
import com.lanbero.gamesdk.common.env.Environment;
import com.lanbero.gamesdk.common.http.HttpManager;
import com.lanbero.gamesdk.common.http.RequestHeaders;
import com.lanbero.gamesdk.common.log.ContextLogSink;
import com.lanbero.gamesdk.common.log.LogSinkAdapter;
import com.lanbero.gamesdk.common.log.Logger;
import com.lanbero.gamesdk.common.network.lifecycle.ActivityLifecycle;
import com.lanbero.gamesdk.common.util.DeviceUtils;

import java.lang.reflect.Method;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * SDK总管理器
 */

public class SdkManager{

    private static SdkManager instance;

    /**
     * 锁
     */
    private static final Object lock = new Object();

    private static InitCallback initCallback = null;

    /**
     * Package-private so that OaidCallback can write oaid and oaidSupported; getConfig returns
     * this same object.
     */
    final SdkConfig config = new SdkConfig();

    private final AgreementSettings agreementSettings = new AgreementSettings();

    private final UserFlags userFlags = new UserFlags();

    /**
     * Set by initialize and replaced by onResume when a different activity resumes; every init
     * call in this document receives this value.
     */
    Activity currentActivity = null;

    private ActivityLifecycle lifecycle = null;

    private Loader loader = null;

    private SdkManager(){}

    /**
     * Loads an optional module by class name through reflection, calling its public static
     * no-argument getInstance method. Any failure is caught as Throwable and logged, so an absent
     * module is skipped and null is returned. Failures include a class missing from the classpath,
     * no such method, or a result that is not an ActionPlugin. Null is also returned when
     * getInstance yields null.
     */
    private ActionPlugin loadPlugin(String name) {
        try {
            Class<?> pluginClass = Class.forName(name);
            Method getInstance = pluginClass.getMethod("getInstance");
            // For a static method invoke ignores its first argument, so passing the Class object
            // here works.
            ActionPlugin plugin = (ActionPlugin) getInstance.invoke(pluginClass);
            if (plugin != null) {
                Logger.debug("AppSDK", "插件:" + name + "已加载");
                return plugin;
            }
        } catch (Throwable t) {
            Logger.debug("AppSDK", "error=" + t.getMessage());
        }
        return null;
    }
    /**
     * 创建对象唯一实例 单列模式
     * @return SdkManager
     */
    public static SdkManager getInstance() {
        // Double-checked locking: the outer check avoids taking the lock once the instance exists,
        // and the inner check stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }

    private void initLogging(Activity activity) {
        // The file sink is added only when both logEnabled and logFileEnabled are true; with
        // logging off, no sink is added at all.
        if (config.logEnabled) {
            Logger.addSink(new LogSinkAdapter());
            if (config.logFileEnabled) {
                Logger.addSink(new ContextLogSink(activity));
            }
        }
    }


    /**
     * SDK初始化
     */
    final void init(Activity activity) {
        // This order puts the HTTP client and log sinks in place before any plugin is loaded, and
        // loads every plugin before the game-init event is dispatched.
        initHttpClient(activity);
        initLogging(activity);
        registerActionResponses();
        dispatchInitAction();
    }

    /**
     * 注册各个功能模块对GameSDK响应器
     */
    private void registerActionResponses() {
        //注册游戏核心事件
        loadPlugin("com.lanbero.gamesdk.common.sdk.SDKActionResponse");
        //注册日志记录服务
        loadPlugin("com.lanbero.htlog.LogActionResponse");
        //注册微信登录控制器
        loadPlugin("com.lanbero.wechat.WechatActionResponse");
        //注册账号系统控制器
        loadPlugin("com.lanbero.user.UserActionResponse");
        //注册QQ登录控制器
        loadPlugin("com.lanbero.qq.QqActionResponse");
        //注册一键登录控制器
        loadPlugin("com.lanbero.onekey.OnekeyActionResponse");
        //注册分享控制器
        loadPlugin("com.lanbero.share.ShareActionResponse");
        //注册语音控制器
        loadPlugin("com.lanbero.voice.VoiceActionResponse");
        //注册实名认证控制器
        loadPlugin("com.lanbero.realname.RealNameActionResponse");
        //注册推送控制器
        loadPlugin("com.lanbero.push.PushActionResponse");
        //注册支付控制器

        loadPlugin("com.lanbero.pay.PayActionResponse");
        //注册支付宝支付控制器
        loadPlugin("com.lanbero.alipay.AliPayActionResponse");
        //注册友盟统计控制器
        loadPlugin("com.lanbero.umeng.UmengActionResponse");
        //注册同盾控制器
        loadPlugin("com.lanbero.tongdun.TongDunActionResponse");
    }

    /**
     * 初始化HTTP请求客户端
     */
    private void initHttpClient(Activity activity) {
        // A new OkHttpClient with default builder settings backs the HttpManager. The host comes
        // from the Environment singleton and the headers are built from the given activity.
        HttpManager network = HttpManager.create(
                        new OkHttpClient.Builder()
                        .build()
        );

        network.setHost(Environment.getInstance().getHost());

        network.setRequestHeaders(new RequestHeaders(activity));

        network.setListener(new SdkHttpListener(this));

        // One retry and a delay value of 200L are configured before start is called.
        network.setRetryCount(1);
        network.setRetryDelay(200L);
        network.start();
    }

    /**
     * 调用SDK初始化事件
     */
    private void dispatchInitAction() {
        // The 0 code given here does not reach ActionCenter, because dispatchAction sets the code
        // of every event to 1 before dispatching it.
        dispatchAction(new ActionEvent("game-init", 0, null));
    }

    /**
     * 初始化设备ID
     */
    private void initDeviceIds() {
        // The Android ID is read first whatever the OAID setting. If OAID is disabled, init runs
        // at once. If it is enabled and the provider's a() returns false, oaidSupported becomes
        // false and init runs at once.
        config.androidId = DeviceUtils.getAndroidId();
        Logger.debug("AppSDK", "AndroidID=" + config.androidId);
        if (config.oaidEnabled) {
            Logger.debug("AppSDK", "isEnableOaid=True");
            c.e.a.a.a_2 oaid = DeviceUtils.getOaidProvider();
            // When a() returns true, init is not called here; it runs later from OaidCallback,
            // either after config.oaid is stored or after oaidSupported is set back to false on an
            // exception.
            if (oaid.a()) {
                config.oaidSupported = true;
                oaid.a(new OaidCallback(this));
            } else {
                config.oaidSupported = false;
                init(currentActivity);
            }
        } else {
            Logger.debug("AppSDK", "isEnableOaid=False");
            init(currentActivity);
        }
    }

    public Activity getActivity() {
        return currentActivity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Listeners are called in list order and null entries are skipped; a null or empty list
        // does nothing. onPause, onCreate, onResume and onDestroy follow the same pattern.
        List<ActivityListener> listeners = ActionCenter.getInstance().getListeners();
        if (listeners != null && listeners.size()>0){
            for (ActivityListener listener:listeners) {
                if (listener!=null){
                   listener.onActivityResult(requestCode,resultCode,data);
                }
            }
        }
    }

    public void onPause(Activity activity) {
        List<ActivityListener> listeners = ActionCenter.getInstance().getListeners();
        if (listeners != null && listeners.size()>0){
            for (ActivityListener listener:listeners) {
                if (listener!=null){
                    listener.onPause(activity);
                }
            }
        }
    }

    public void initialize(Activity activity,InitCallback callback) {
        // The field is static, so a later initialize call replaces the stored callback.
        this.initCallback = callback;
        //共享Context上下文
        currentActivity = activity;
        // The lifecycle tracker is bound to this activity; onResume builds a new one when a
        // different activity resumes.
        lifecycle = new ActivityLifecycle(currentActivity);
        //获取设备终端信息
        initDeviceIds();
    }

    public void onCreate(Bundle savedInstanceState) {
        List<ActivityListener> listeners = ActionCenter.getInstance().getListeners();
        if (listeners != null && listeners.size()>0){
            for (ActivityListener listener:listeners) {
                if (listener!=null){
                    listener.onCreate(savedInstanceState);
                }
            }
        }
    }

    public void dispatchAction(ActionEvent event){
        if (event != null){
            // Every dispatched event gets code 1, overriding whatever code the caller passed; a
            // null event is ignored.
            event.setCode(1);
            ActionCenter.getInstance().dispatch(event);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        List<ActivityListener> listeners = ActionCenter.getInstance().getListeners();
        if (listeners != null && listeners.size()>0){
            for (ActivityListener listener:listeners) {
                // The first listener that returns true consumes the key: later listeners are not
                // asked and true goes back to the activity. Example: if A returns false and B
                // returns true, both are asked and the result is true. If A returns true, B is
                // never called.
                if (listener!=null && listener.onKeyDown(keyCode,event)){
                    return true;
                }
            }
        }
        return false;
    }
    public SdkConfig getConfig(){
        return config;
    }



    public void onResume(Activity activity) {
        // equals is called on currentActivity, so initialize must already have set it. The same
        // activity resuming keeps its tracker, while a different one becomes current and gets a
        // fresh ActivityLifecycle.
        if (!currentActivity.equals(activity)) {
            currentActivity = activity;
            lifecycle = new ActivityLifecycle(currentActivity);
        }
        List<ActivityListener> listeners = ActionCenter.getInstance().getListeners();
        if (listeners != null && listeners.size() > 0) {
            for (ActivityListener listener : listeners) {
                if (listener != null) {
                    listener.onResume(activity);
                }
            }
        }
    }

    public void onDestroy() {
        List<ActivityListener> listeners = ActionCenter.getInstance().getListeners();
        if (listeners != null && listeners.size()>0){
            for (ActivityListener listener:listeners) {
                if (listener!=null){
                    listener.onDestroy();
                }
            }
        }
    }
}
