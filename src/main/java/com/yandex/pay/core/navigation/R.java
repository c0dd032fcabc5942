package com.yandex.pay.core.navigation;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int ypay_bottomsheet_container = 2131362929;
    public static final int ypay_bottomsheet_fragment_container = 2131362930;
    public static final int ypay_container = 2131362995;

    private id() {
    }
  }
}
