package com.lanbero.gamesdk.common.action;

/**
 * SDK 内所有插件的基础接口
 */

public interface Plugin {

}
