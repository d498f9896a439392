package com.ralverel.simple.utils;

import com.arialyy.aria.core.common.AbsEntity;

public class AppUtil {
    /** True for an entity Aria has stored (a real task id). */
    public static boolean chekEntityValid(AbsEntity entity) {
        return entity != null && entity.getId() != -1;
    }
}
