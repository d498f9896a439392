// Stands in for AgentWeb's PermissionInterceptor (com.just.agentweb): may veto an action that needs permissions.
package com.just.agentweb;

public interface PermissionInterceptor {
    /** True stops the action (action is e.g. "download"). */
    boolean intercept(String url, String[] permissions, String action);
}
