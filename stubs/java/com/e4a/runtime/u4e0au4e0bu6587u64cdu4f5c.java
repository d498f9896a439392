// Stand-in for the E4A (易安卓) runtime's 上下文操作 class: only 取全局上下文(), the application context, via utilcode.
package com.e4a.runtime;

import android.content.Context;

public class u4e0au4e0bu6587u64cdu4f5c {

    public static Context 取全局上下文() {
        return com.blankj.utilcode.util.Utils.getApp();
    }
}
