/*
 * Mutable event carrying an action name, a code that handlers may overwrite through setCode, a
 * parameter map, and the creation time in epoch milliseconds set by the constructor.
 */
package com.lanbero.gamesdk.common.action;

import java.util.Map;

/**
 * 行为事件对象
 */
@SuppressWarnings("unused")
public class ActionEvent implements Cloneable {
    public String action;    // 动作主体对象
    public int code;					//动作代码
    public Map<String, Object> params;	// 相关参数
    public long timestamp = 0;        // 时间戳

    public ActionEvent(String action, int code, Map<String, Object> params) {
        this.action = action;
        this.params = params;
        this.code = code;
        timestamp = System.currentTimeMillis();
    }

    /**
     * 设置该事件的返回码
     *
     * @param code 返回码
     */
    public void setCode(int code) {

        this.code = code;
    }


}
