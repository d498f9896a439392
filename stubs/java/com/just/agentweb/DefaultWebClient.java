// Stands in for AgentWeb's DefaultWebClient (com.just.agentweb): how links to other apps are opened.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        /** Ask before a page opens another app. */
        ASK
    }
}
