package com.eltenix.analytics.external.analytics;

/** Stand-in for the eltenix analytics library (not served): the settings that initialize takes (the defaults here). */
public class DTDAnalyticsConfiguration {
}
