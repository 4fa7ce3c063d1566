/*
 * Private map of named boolean switches plus a key list, initially null.
 */
package com.lanbero.gamesdk.common.config;

import java.util.HashMap;
import java.util.List;

public class UserFlags {
    /**
     * 开关 map
     */
    private final HashMap<String, Boolean> switches = new HashMap<>();

    private List<String> keys = null;

}
