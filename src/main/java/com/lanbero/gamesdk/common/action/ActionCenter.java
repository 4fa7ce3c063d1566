/*
 * Routes named events to plugins: register appends a plugin to the list for an action name, and
 * dispatch calls handleAction on each plugin registered for the event's action, in registration
 * order, logging when none exist. A lazily created singleton exposes this, plus a shared list of
 * Activity lifecycle listeners that callers fill and walk themselves; the state sits in static
 * fields.
 */
package com.lanbero.gamesdk.common.action;

import com.lanbero.gamesdk.common.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 事件中心，用于处理事件
 */
@SuppressWarnings("unused")
public class ActionCenter {

    private static ActionCenter instance;
    private static final Object lock=new Object();

    private static final ConcurrentHashMap<String, ArrayList<ActionPlugin>> handlers = new ConcurrentHashMap<>();
    private static final List<ActivityListener> listeners = Collections.synchronizedList(new ArrayList<ActivityListener>());

    private ActionCenter() {
    }

    /**
     * 返回实例
     *
     * @return ActionCenter
     */
    public static ActionCenter getInstance() {
        if (instance == null) {
            synchronized (lock){
                // The second null test inside the lock stops two threads that both saw null from
                // each creating an instance.
                if(instance==null) {
                    instance = new ActionCenter();
                }
            }
        }
        return instance;
    }

    /**
     * Activity 生命周期监听器库
     *
     * @return ActivityListener 列表
     */

    public List<ActivityListener> getListeners() {
        return listeners;
    }

    /**
     * 注册插件处理指定事件
     *
     * @param action 事件名
     * @param plugin 处理该事件的插件
     */
    public void register(String action, ActionPlugin plugin) {
        // computeIfAbsent creates the list on first registration; registering one plugin twice
        // adds it twice, so it runs twice per dispatch.
        handlers.computeIfAbsent(action, key -> new ArrayList<ActionPlugin>()).add(plugin);
    }

    /**
     * 事件分发，通知所有处理该事件的插件
     *
     * @param event 事件对象
     */
    public void dispatch(ActionEvent event) {
        boolean handle = false;
        ArrayList<ActionPlugin> list = handlers.get(event.action);
        if (list != null) {
            handle = true;
            for (ActionPlugin plugin : list) {
                Logger.debug(ActionCenter.class.getSimpleName(), "处理 Acton=" + event.action);
                plugin.handleAction(event);
            }
        }

        if (!handle) {
            Logger.log(ActionCenter.class.getSimpleName(), "没有插件可以处理 Acton=" + event.action);
        }
    }

}
