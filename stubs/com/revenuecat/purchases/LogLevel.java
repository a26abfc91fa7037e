// Stand-in for RevenueCat's LogLevel.
package com.revenuecat.purchases;

public enum LogLevel {
    DEBUG
}
