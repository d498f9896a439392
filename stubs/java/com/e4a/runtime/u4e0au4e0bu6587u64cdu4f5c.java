// Stands in for the E4A runtime's 上下文操作 class (com.e4a.runtime): the application context.
package com.e4a.runtime;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class u4e0au4e0bu6587u64cdu4f5c {
    /** 取全局上下文: the application's Context. */
    public static Context 取全局上下文() {
        return Utils.getApp();
    }
}
