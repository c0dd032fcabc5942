package com.yandex.pay.feature.auth.impl.loginsdk;

public final class R {
  private R() {}

  public static final class array {
    public static final int yandexpay_authsdk_scopes = 0x7f030002;

    private array() {}
  }

  public static final class id {
    public static final int authorize_graph = 0x7f0a00a3;

    public static final int ypay_authfragment = 0x7f0a045d;

    public static final int ypay_authorize_graph = 0x7f0a045e;

    public static final int ypay_boxloaderview = 0x7f0a0476;

    private id() {}
  }

  public static final class layout {
    public static final int ypay_fragment_checkout_auth = 0x7f0d010c;

    private layout() {}
  }

  public static final class navigation {
    public static final int ypay_authorize_graph = 0x7f110001;

    private navigation() {}
  }
}
