package com.eltenix.core.data.consts;

/** Stand-in for the eltenix analytics library (not served): how a player came by a currency. */
public enum AccrualType {
    Earned, Bought
}
