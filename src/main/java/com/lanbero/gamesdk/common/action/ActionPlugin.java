package com.lanbero.gamesdk.common.action;

import java.util.HashMap;
import java.util.Map;

/**
 * 可处理 Action 的 Plugin
 */
public class ActionPlugin implements Plugin {

    /**
     * Static and shared by every plugin instance.
     */
    private static final Map<String, ActionPlugin> registry = new HashMap<String, ActionPlugin>();
    public static class PluginException extends Exception{
        private PluginException(String s){
            super(s);
        }
    }
    /**
     * The key is the plugin's own class name, so only one instance of each plugin class can be
     * built; a second throws PluginException.
     */
    public ActionPlugin() throws PluginException {
        String name=getClass().getName();
        if(registry.containsKey(name))throw new PluginException("无法构造对象实例 "+name+", 实例已经存在!");
        synchronized (registry) {
            // Rechecked under the lock so two threads cannot both register.
            if(registry.containsKey(name))throw new PluginException("无法构造对象实例" + name +",  实例已经存在!");
            registry.put(name, this);
        }
    }

    public void release(){

    }

    /**
     * 处理事件 Event
     *
     * @param event 事件对象
     */
    public void handleAction(ActionEvent event) {

    }
}
