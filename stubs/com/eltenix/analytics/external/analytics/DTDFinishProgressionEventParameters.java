package com.eltenix.analytics.external.analytics;

/** Stand-in for the eltenix analytics library (not served): the parameters of a progression event's end. */
public class DTDFinishProgressionEventParameters {
}
