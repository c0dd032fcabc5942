package com.yandex.pay.feature.splitview;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int ypay_bg_split_delimeter = 0x7f080310;
    public static final int ypay_bg_split_progress_step = 0x7f080311;
    public static final int ypay_ic_plus = 0x7f080361;

    private drawable() {}
  }

  public static final class id {
    public static final int ypay_amount = 0x7f0a045a;
    public static final int ypay_annotation = 0x7f0a045b;
    public static final int ypay_annotation_tags = 0x7f0a045c;
    public static final int ypay_bottom_barrier = 0x7f0a046e;
    public static final int ypay_controllers_barrier = 0x7f0a04b7;
    public static final int ypay_delimiter = 0x7f0a04cb;
    public static final int ypay_expand_description = 0x7f0a04dc;
    public static final int ypay_item_background = 0x7f0a04f0;
    public static final int ypay_item_title_text = 0x7f0a04f5;
    public static final int ypay_progress_date = 0x7f0a052c;
    public static final int ypay_progress_indicator = 0x7f0a052e;
    public static final int ypay_progress_view = 0x7f0a0531;
    public static final int ypay_split_info = 0x7f0a0555;
    public static final int ypay_split_item_radio = 0x7f0a0558;
    public static final int ypay_split_logo = 0x7f0a0559;
    public static final int ypay_split_plans = 0x7f0a055a;
    public static final int ypay_split_plans_background = 0x7f0a055b;
    public static final int ypay_split_switch = 0x7f0a055c;
    public static final int ypay_split_title = 0x7f0a055d;
    public static final int ypay_split_title_subtitle = 0x7f0a055e;

    private id() {}
  }

  public static final class layout {
    public static final int ypay_view_split = 0x7f0d015c;
    public static final int ypay_view_split_item = 0x7f0d015d;
    public static final int ypay_view_split_progress_item = 0x7f0d015e;
    public static final int ypay_view_split_result = 0x7f0d015f;

    private layout() {}
  }
}
