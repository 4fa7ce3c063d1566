package com.lanbero.htlog;

import com.lanbero.gamesdk.common.action.ActionCenter;
import com.lanbero.gamesdk.common.action.ActionEvent;
import com.lanbero.gamesdk.common.action.ActionPlugin;

/**
 * A plug-in on the class path under one of the names that SdkManager loads; it counts the
 * events it handles while it is not released.
 */
public class LogActionResponse extends ActionPlugin {

    public static int handled;
    private static LogActionResponse instance;
    private boolean released;

    private LogActionResponse() throws PluginException {
        ActionCenter.getInstance().register("log-event", this);
    }

    public static synchronized LogActionResponse getInstance() throws PluginException {
        if (instance == null) {
            instance = new LogActionResponse();
        }
        return instance;
    }

    @Override
    public void release() {
        released = true;
    }

    @Override
    public void handleAction(ActionEvent event) {
        if (!released) {
            handled++;
        }
    }
}
