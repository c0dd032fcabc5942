package com.yandex.pay.feature.nfc.impl;

public final class R {
  private R() {}

  public static final class id {
    public static final int nfc_scanner_graph = 0x7f0a0316;

    public static final int ypay_back_button = 0x7f0a0461;

    public static final int ypay_disabled_layout = 0x7f0a04cd;

    public static final int ypay_enable_button = 0x7f0a04d2;

    public static final int ypay_enabled_layout = 0x7f0a04d3;

    public static final int ypay_enter_manually = 0x7f0a04d4;

    public static final int ypay_nfc_scanner_graph = 0x7f0a0506;

    public static final int ypay_nfcscannerfragment = 0x7f0a0507;

    public static final int ypay_progress_image = 0x7f0a052d;

    public static final int ypay_progress_subtitle = 0x7f0a052f;

    public static final int ypay_progress_title = 0x7f0a0530;

    public static final int ypay_scan_image = 0x7f0a053f;

    private id() {}
  }

  public static final class layout {
    public static final int ypay_fragment_nfc_scan = 0x7f0d0115;

    public static final int ypay_fragment_nfc_scan_disabled = 0x7f0d0116;

    public static final int ypay_fragment_nfc_scan_enable = 0x7f0d0117;

    private layout() {}
  }

  public static final class navigation {
    public static final int ypay_nfc_scanner_graph = 0x7f11000e;

    private navigation() {}
  }
}
