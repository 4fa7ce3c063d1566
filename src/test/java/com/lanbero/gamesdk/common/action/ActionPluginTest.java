/*
 * Checks ActionCenter plugin registration and dispatch: two RecordingPlugin subclasses register
 * for different actions in their constructors, and a duplicate is refused. Events then reach the
 * right plugin in dispatch order, while an action with no plugin is logged.
 */
package com.lanbero.gamesdk.common.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lanbero.gamesdk.common.log.LogSink;
import com.lanbero.gamesdk.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionPluginTest {

    /**
     * Shared by all plugins; each entry is the handling class's simple name plus the event action.
     */
    static final List<String> handled = new ArrayList<>();

    static class RecordingPlugin extends ActionPlugin {
        RecordingPlugin(String action) throws PluginException {
            ActionCenter.getInstance().register(action, this);
        }

        @Override
        public void handleAction(ActionEvent event) {
            handled.add(getClass().getSimpleName() + " " + event.action);
        }
    }

    static class FirstPlugin extends RecordingPlugin {
        FirstPlugin() throws PluginException {
            super("first-event");
        }
    }

    static class SecondPlugin extends RecordingPlugin {
        SecondPlugin() throws PluginException {
            super("second-event");
        }
    }

    @Test
    public void onePluginPerClassAndDispatchByAction() throws Exception {
        new FirstPlugin();
        new SecondPlugin();
        // A second FirstPlugin, with the same class and action as the first, throws
        // PluginException from its constructor.
        assertThrows(ActionPlugin.PluginException.class, FirstPlugin::new);

        List<String> logged = new ArrayList<>();
        // This sink is added after registration, accepts every level and tag, and keeps only the
        // message text.
        Logger.addSink(new LogSink() {
            public boolean isLoggable(int level, String tag) { return true; }
            public void print(int level, String tag, String msg) { logged.add(msg); }
        });
        ActionCenter.getInstance().dispatch(new ActionEvent("second-event", 0, null));
        ActionCenter.getInstance().dispatch(new ActionEvent("first-event", 0, null));
        ActionCenter.getInstance().dispatch(new ActionEvent("nobody-event", 0, null));
        // Entries follow dispatch order, so dispatch runs the handler before returning;
        // nobody-event adds nothing.
        assertEquals(List.of("SecondPlugin second-event", "FirstPlugin first-event"), handled);
        assertTrue(logged.contains("没有插件可以处理 Acton=nobody-event"));
    }
}
