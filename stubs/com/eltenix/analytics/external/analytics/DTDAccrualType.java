package com.eltenix.analytics.external.analytics;

/** Stand-in for the eltenix analytics library (not served): the public form of its AccrualType. */
public enum DTDAccrualType {
    Earned, Bought
}
