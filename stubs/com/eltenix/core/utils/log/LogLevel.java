package com.eltenix.core.utils.log;

/** Stand-in for the eltenix analytics library (not served): its logger's levels, least output first. */
public enum LogLevel {
    No, Error, Warning, Info, Debug
}
