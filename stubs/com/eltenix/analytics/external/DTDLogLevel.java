package com.eltenix.analytics.external;

/** Stand-in for the eltenix analytics library (not served): the public form of its LogLevel. */
public enum DTDLogLevel {
    No, Error, Warning, Info, Debug
}
