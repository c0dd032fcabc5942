package com.yandex.pay.core.strings;

public final class R {

    private R() {}

    public static final class string {

        public static final int ypay_accessibility_pay_button_card_format = 2132017599;

        public static final int ypay_accessibility_pay_button_prompt = 2132017600;

        public static final int ypay_accessibility_user_account_format = 2132017601;

        public static final int ypay_accessibility_user_account_relogin = 2132017602;

        public static final int ypay_accessibility_user_avatar = 2132017603;

        public static final int ypay_account_in = 2132017604;

        public static final int ypay_add_and_pay = 2132017605;

        public static final int ypay_add_card_image_description = 2132017606;

        public static final int ypay_add_card_loading_title = 2132017607;

        public static final int ypay_add_card_title = 2132017608;

        public static final int ypay_addcard_add_card_button_description = 2132017609;

        public static final int ypay_addcard_add_card_generic_error = 2132017610;

        public static final int ypay_addcard_card_check = 2132017611;

        public static final int ypay_addcard_confirm_card = 2132017612;

        public static final int ypay_addcard_confirm_card_and_pay = 2132017613;

        public static final int ypay_addcard_input_announcement_title = 2132017614;

        public static final int ypay_addcard_input_cvc_title = 2132017615;

        public static final int ypay_addcard_input_cvn_title = 2132017616;

        public static final int ypay_addcard_input_cvp_title = 2132017617;

        public static final int ypay_addcard_input_cvv_hint = 2132017618;

        public static final int ypay_addcard_input_cvv_title = 2132017619;

        public static final int ypay_addcard_input_cvv_wrong = 2132017620;

        public static final int ypay_addcard_input_expirydate_hint = 2132017621;

        public static final int ypay_addcard_input_expirydate_title = 2132017622;

        public static final int ypay_addcard_input_expirydate_wrong = 2132017623;

        public static final int ypay_addcard_input_number_hint = 2132017624;

        public static final int ypay_addcard_input_number_title = 2132017625;

        public static final int ypay_addcard_input_number_wrong = 2132017626;

        public static final int ypay_addcard_input_state_title = 2132017627;

        public static final int ypay_addcard_input_state_title_extended = 2132017628;

        public static final int ypay_addcard_nfc_enable_subtitle = 2132017629;

        public static final int ypay_addcard_nfc_enable_title = 2132017630;

        public static final int ypay_addcard_nfc_input_manually = 2132017631;

        public static final int ypay_addcard_nfc_scan_in_progress_title = 2132017632;

        public static final int ypay_addcard_nfc_switch_on_button = 2132017633;

        public static final int ypay_addcard_nfc_switch_on_subtitle = 2132017634;

        public static final int ypay_addcard_nfc_switch_on_title = 2132017635;

        public static final int ypay_addcard_or_title = 2132017636;

        public static final int ypay_addcard_safety_announcement = 2132017637;

        public static final int ypay_after_top_up = 2132017638;

        public static final int ypay_announcement_deleted_contact = 2132017639;

        public static final int ypay_announcement_existing_contact_updated = 2132017640;

        public static final int ypay_announcement_saved_new_contact = 2132017641;

        public static final int ypay_back = 2132017642;

        public static final int ypay_backend_feedback_checking_card_subtitle = 2132017643;

        public static final int ypay_backend_feedback_checking_card_title = 2132017644;

        public static final int ypay_backend_feedback_error_subtitle = 2132017645;

        public static final int ypay_backend_feedback_error_title = 2132017646;

        public static final int ypay_backend_feedback_success_subtitle = 2132017647;

        public static final int ypay_backend_feedback_success_title = 2132017648;

        public static final int ypay_bank_account = 2132017649;

        public static final int ypay_billing_contact_email_field_in_error = 2132017650;

        public static final int ypay_billing_contact_email_format = 2132017651;

        public static final int ypay_billing_contact_more_one_field_in_error = 2132017652;

        public static final int ypay_billing_contact_name_format = 2132017653;

        public static final int ypay_billing_contact_phone_field_in_error = 2132017654;

        public static final int ypay_billing_contact_selection_add_contact = 2132017655;

        public static final int ypay_billing_contact_selection_header = 2132017656;

        public static final int ypay_billing_contact_selection_main_button_title = 2132017657;

        public static final int ypay_billing_contact_title = 2132017658;

        public static final int ypay_button_description_remove = 2132017659;

        public static final int ypay_button_error_message = 2132017660;

        public static final int ypay_button_error_message_medium = 2132017661;

        public static final int ypay_button_error_message_short = 2132017662;

        public static final int ypay_button_text = 2132017663;

        public static final int ypay_button_text_short = 2132017664;

        public static final int ypay_button_text_with_ypay = 2132017665;

        public static final int ypay_card_description_format = 2132017666;

        public static final int ypay_card_item_label = 2132017667;

        public static final int ypay_card_last4_small = 2132017668;

        public static final int ypay_card_network_amex = 2132017669;

        public static final int ypay_card_network_discover = 2132017670;

        public static final int ypay_card_network_format = 2132017671;

        public static final int ypay_card_network_humocard = 2132017672;

        public static final int ypay_card_network_jcb = 2132017673;

        public static final int ypay_card_network_maestro = 2132017674;

        public static final int ypay_card_network_mastercard = 2132017675;

        public static final int ypay_card_network_mir = 2132017676;

        public static final int ypay_card_network_unionPay = 2132017677;

        public static final int ypay_card_network_unknown = 2132017678;

        public static final int ypay_card_network_uzCard = 2132017679;

        public static final int ypay_card_network_visa = 2132017680;

        public static final int ypay_card_network_visaElectron = 2132017681;

        public static final int ypay_card_network_with_last4 = 2132017682;

        public static final int ypay_card_number_format = 2132017683;

        public static final int ypay_card_selection_button_title = 2132017684;

        public static final int ypay_card_selection_locked_card_description = 2132017685;

        public static final int ypay_card_selection_subtitle = 2132017686;

        public static final int ypay_card_selection_title = 2132017687;

        public static final int ypay_card_title = 2132017688;

        public static final int ypay_card_unavailable = 2132017689;

        public static final int ypay_card_with_last4 = 2132017690;

        public static final int ypay_cart_cart = 2132017691;

        public static final int ypay_cart_cashback = 2132017692;

        public static final int ypay_cart_discount = 2132017693;

        public static final int ypay_cart_info_ok_button = 2132017694;

        public static final int ypay_cart_promo = 2132017695;

        public static final int ypay_cart_quantity = 2132017696;

        public static final int ypay_cart_shipping = 2132017697;

        public static final int ypay_cart_total_amount = 2132017698;

        public static final int ypay_cashback_img_n = 2132017699;

        public static final int ypay_cashback_info_accrued_points_title = 2132017700;

        public static final int ypay_cashback_info_history_description = 2132017701;

        public static final int ypay_cashback_info_loyalty_conditions = 2132017702;

        public static final int ypay_cashback_info_no_plus_points_placeholder_text = 2132017703;

        public static final int ypay_cashback_info_ok_button = 2132017704;

        public static final int ypay_cashback_info_plus_points_progress_format = 2132017705;

        public static final int ypay_cashback_info_title = 2132017706;

        public static final int ypay_cashback_label = 2132017707;

        public static final int ypay_cashback_n_points_or_in_split = 2132017708;

        public static final int ypay_cashback_plus_subtitle_bank_card = 2132017709;

        public static final int ypay_cashback_plus_subtitle_pay = 2132017710;

        public static final int ypay_cashback_plus_title_bank_card = 2132017711;

        public static final int ypay_cashback_plus_title_pay = 2132017712;

        public static final int ypay_cashback_there_are_exceptions_text = 2132017713;

        public static final int ypay_change_and_pay = 2132017714;

        public static final int ypay_change_split_card_cancel_button_text = 2132017715;

        public static final int ypay_change_split_card_change_card_button_text = 2132017716;

        public static final int ypay_change_split_card_main_text = 2132017717;

        public static final int ypay_change_split_card_title = 2132017718;

        public static final int ypay_checkout_title = 2132017721;

        public static final int ypay_classic_button_title = 2132017722;

        public static final int ypay_classic_button_title_with_icon = 2132017723;

        public static final int ypay_close_image_description = 2132017724;

        public static final int ypay_code_for_support_service = 2132017725;

        public static final int ypay_confirm_add_card_label = 2132017726;

        public static final int ypay_confirm_payment_label = 2132017727;

        public static final int ypay_confirm_payment_step_1 = 2132017728;

        public static final int ypay_confirm_payment_step_2 = 2132017729;

        public static final int ypay_confirm_payment_text = 2132017730;

        public static final int ypay_continue = 2132017731;

        public static final int ypay_create_billing_contact_all_fields_title = 2132017732;

        public static final int ypay_create_billing_contact_email_title = 2132017733;

        public static final int ypay_create_billing_contact_phone_title = 2132017734;

        public static final int ypay_dot_divider = 2132017735;

        public static final int ypay_edit_billing_contact_create_button_text = 2132017736;

        public static final int ypay_edit_billing_contact_create_title = 2132017737;

        public static final int ypay_edit_billing_contact_dialog_cancel_button_text = 2132017738;

        public static final int ypay_edit_billing_contact_dialog_remove_button_text = 2132017739;

        public static final int ypay_edit_billing_contact_dialog_remove_title = 2132017740;

        public static final int ypay_edit_billing_contact_edit_button_text = 2132017741;

        public static final int ypay_edit_billing_contact_edit_title = 2132017742;

        public static final int ypay_edit_billing_contact_email_hint = 2132017743;

        public static final int ypay_edit_billing_contact_empty_email_error = 2132017744;

        public static final int ypay_edit_billing_contact_empty_phone_error = 2132017745;

        public static final int ypay_edit_billing_contact_name_hint = 2132017746;

        public static final int ypay_edit_billing_contact_phone_hint = 2132017747;

        public static final int ypay_edit_billing_contact_submit_error = 2132017748;

        public static final int ypay_edit_billing_contact_surname_hint = 2132017749;

        public static final int ypay_edit_billing_contact_validation_email_error = 2132017750;

        public static final int ypay_edit_billing_contact_validation_phone_error = 2132017751;

        public static final int ypay_finish_payment = 2132017753;

        public static final int ypay_hurray_purchase_already_yours = 2132017754;

        public static final int ypay_image_description_edit = 2132017755;

        public static final int ypay_image_description_error = 2132017756;

        public static final int ypay_img_in_split = 2132017757;

        public static final int ypay_info_image_description = 2132017758;

        public static final int ypay_label_total_text = 2132017759;

        public static final int ypay_license_agreement_text_card = 2132017760;

        public static final int ypay_license_agreement_text_default_split = 2132017761;

        public static final int ypay_license_agreement_text_sbp = 2132017762;

        public static final int ypay_loading_subtitle = 2132017763;

        public static final int ypay_login_onboarding_button = 2132017764;

        public static final int ypay_login_onboarding_main_title = 2132017765;

        public static final int ypay_login_onboarding_summary = 2132017766;

        public static final int ypay_logo_content_description = 2132017767;

        public static final int ypay_logo_image_description = 2132017768;

        public static final int ypay_n_points_or_in_split = 2132017769;

        public static final int ypay_need_gosusligi_confirmation = 2132017770;

        public static final int ypay_new_card = 2132017771;

        public static final int ypay_nfc_popup_hint = 2132017772;

        public static final int ypay_open = 2132017773;

        public static final int ypay_pay_card = 2132017774;

        public static final int ypay_pay_in_split_with = 2132017775;

        public static final int ypay_pay_later_on_schedule = 2132017776;

        public static final int ypay_payment_addcard_empty = 2132017778;

        public static final int ypay_payment_addcard_input_cvv = 2132017779;

        public static final int ypay_payment_addcard_input_date = 2132017780;

        public static final int ypay_payment_added_card = 2132017781;

        public static final int ypay_payment_button_checkout_title_long = 2132017782;

        public static final int ypay_payment_button_checkout_title_short = 2132017783;

        public static final int ypay_payment_button_checkout_title_with_amount = 2132017784;

        public static final int ypay_payment_button_continue_payment = 2132017785;

        public static final int ypay_payment_button_title = 2132017786;

        public static final int ypay_payment_button_title_loading = 2132017787;

        public static final int ypay_payment_button_title_with_amount = 2132017788;

        public static final int ypay_payment_card_list_new_card_action = 2132017789;

        public static final int ypay_payment_error = 2132017790;

        public static final int ypay_payment_error_network = 2132017791;

        public static final int ypay_payment_in_progress = 2132017792;

        public static final int ypay_payment_plus_points_limit_reached = 2132017793;

        public static final int ypay_payment_result_back_to_shop_title = 2132017794;

        public static final int ypay_payment_result_cancelled_by_user = 2132017795;

        public static final int ypay_payment_result_cancelled_by_user_subtitle = 2132017796;

        public static final int ypay_payment_result_checking_card_subtitle = 2132017797;

        public static final int ypay_payment_result_checking_card_title = 2132017798;

        public static final int ypay_payment_result_discount = 2132017799;

        public static final int ypay_payment_result_discount_label = 2132017800;

        public static final int ypay_payment_result_error_card_expired = 2132017801;

        public static final int ypay_payment_result_error_card_expired_subtitle = 2132017802;

        public static final int ypay_payment_result_error_card_invalid_amount = 2132017803;

        public static final int ypay_payment_result_error_card_invalid_amount_subtitle = 2132017804;

        public static final int ypay_payment_result_error_card_limit_exceeded = 2132017805;

        public static final int ypay_payment_result_error_card_limit_exceeded_subtitle = 2132017806;

        public static final int ypay_payment_result_error_card_operation_not_available = 2132017807;

        public static final int ypay_payment_result_error_card_operation_not_available_subtitle = 2132017808;

        public static final int ypay_payment_result_error_card_payment_timeout = 2132017809;

        public static final int ypay_payment_result_error_card_payment_timeout_subtitle = 2132017810;

        public static final int ypay_payment_result_error_copy_code = 2132017811;

        public static final int ypay_payment_result_error_description = 2132017812;

        public static final int ypay_payment_result_error_info_code = 2132017813;

        public static final int ypay_payment_result_error_invalid_confirmation_code = 2132017814;

        public static final int ypay_payment_result_error_invalid_confirmation_code_subtitle = 2132017815;

        public static final int ypay_payment_result_error_not_enough_funds = 2132017816;

        public static final int ypay_payment_result_error_order_expired = 2132017817;

        public static final int ypay_payment_result_error_order_expired_subtitle = 2132017818;

        public static final int ypay_payment_result_error_title = 2132017819;

        public static final int ypay_payment_result_error_transaction_aqcuiring_error = 2132017820;

        public static final int ypay_payment_result_error_transaction_aqcuiring_error_subtitle = 2132017821;

        public static final int ypay_payment_result_summary_title = 2132017822;

        public static final int ypay_payment_result_total_label = 2132017823;

        public static final int ypay_payment_result_try_again_title = 2132017824;

        public static final int ypay_payment_result_unknown_error_subtitle = 2132017825;

        public static final int ypay_payment_with_new_card = 2132017826;

        public static final int ypay_plus_card_balance = 2132017827;

        public static final int ypay_plus_points_refund_full = 2132017828;

        public static final int ypay_plus_points_refund_short = 2132017829;

        public static final int ypay_plus_title = 2132017830;

        public static final int ypay_protected_text = 2132017831;

        public static final int ypay_purchase_is_already_yours = 2132017832;

        public static final int ypay_reload = 2132017833;

        public static final int ypay_repeat_payment_subtitle_default = 2132017834;

        public static final int ypay_repeat_payment_title_default = 2132017835;

        public static final int ypay_require_billing_contact_button_title = 2132017836;

        public static final int ypay_return_plus_points = 2132017837;

        public static final int ypay_returned = 2132017838;

        public static final int ypay_sbp = 2132017839;

        public static final int ypay_selected_split_period_can_only_paid_with_card = 2132017840;

        public static final int ypay_shop_not_accept_card = 2132017841;

        public static final int ypay_some_error = 2132017842;

        public static final int ypay_something_did_not_work = 2132017843;

        public static final int ypay_split = 2132017846;

        public static final int ypay_split_days_short_time_unit_format = 2132017847;

        public static final int ypay_split_info_header = 2132017848;

        public static final int ypay_split_info_link_text = 2132017849;

        public static final int ypay_split_info_title_default = 2132017850;

        public static final int ypay_split_info_title_upgraded = 2132017851;

        public static final int ypay_split_month_short_time_unit_format = 2132017852;

        public static final int ypay_split_next_dates_amount_format = 2132017853;

        public static final int ypay_split_overpayment_format = 2132017854;

        public static final int ypay_split_pay_by_parts = 2132017855;

        public static final int ypay_split_payment_overlimited_split_plan_title = 2132017856;

        public static final int ypay_split_payment_today = 2132017857;

        public static final int ypay_split_payment_today_sum_format = 2132017858;

        public static final int ypay_split_payment_without_first_pay = 2132017859;

        public static final int ypay_split_payment_without_overpayment = 2132017860;

        public static final int ypay_split_result_title = 2132017861;

        public static final int ypay_split_unavailable = 2132017862;

        public static final int ypay_split_unavailable_subtitle = 2132017863;

        public static final int ypay_split_upgraded = 2132017864;

        public static final int ypay_split_weeks_short_time_unit_format = 2132017865;

        public static final int ypay_split_years_short_time_unit_format = 2132017866;

        public static final int ypay_summary_price = 2132017867;

        public static final int ypay_try_again = 2132017868;

        public static final int ypay_ui_language = 2132017869;

        public static final int ypay_unavailable = 2132017870;

        public static final int ypay_upgrade_button_subtitle = 2132017871;

        public static final int ypay_upgrade_button_title = 2132017872;

        public static final int ypay_user_settings_account_subtitle = 2132017873;

        public static final int ypay_user_settings_account_title = 2132017874;

        public static final int ypay_user_settings_billing_contact_title = 2132017875;

        public static final int ypay_user_settings_title = 2132017876;

        public static final int ypay_user_upgraded_subtitle = 2132017877;

        public static final int ypay_user_upgraded_title = 2132017878;

        public static final int ypay_why = 2132017879;

        public static final int ypay_will_remind_about_payments_in_advance = 2132017880;

        public static final int ypay_will_return = 2132017881;

        private string() {
            // no op
        }
    }

    public static final class plurals {

        public static final int ypay_plus_cashback_in_points = 2131886083;

        public static final int ypay_plus_points = 2131886084;

        public static final int ypay_products = 2131886085;

        public static final int ypay_split_options_format = 2131886086;

        public static final int ypay_split_payment_announcement_common_format = 2131886087;

        public static final int ypay_split_payment_announcement_format = 2131886088;

        public static final int ypay_split_payment_format = 2131886089;

        private plurals() {
            // no op
        }
    }
}
