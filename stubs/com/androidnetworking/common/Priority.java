// Stand-in for Fast Android Networking (com.androidnetworking): request priority as the callers pass it.
package com.androidnetworking.common;

public enum Priority {
    MEDIUM
}
