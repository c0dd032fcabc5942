// Stand-in for the myTarget SDK (com.my.target, not served): the texts of a loaded native ad.
package com.my.target.nativeads;

public class NativePromoBanner {
    private final String title;
    private final String description;
    private final String ctaText;

    NativePromoBanner(String title, String description, String ctaText) {
        this.title = title;
        this.description = description;
        this.ctaText = ctaText;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCtaText() {
        return ctaText;
    }
}
