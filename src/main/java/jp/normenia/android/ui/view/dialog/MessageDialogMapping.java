/*
 * Holds one static lookup table from dialog ids in R.id to a Define that names up to four string
 * resources: title, message, positive button and negative button. The table is a SparseArrayCompat
 * filled once, inside the instance initializer of an anonymous subclass, when MessageDialogMapping
 * is first initialized. getMessageDialogDefine then reads it by key and returns the matching
 * Define, or null for an id with no row. A Define is immutable and the table is not written again,
 * so every lookup of an id returns the same object, and callers can read it only through its four
 * getters. A slot holding 0 carries no string resource, so one Define shape covers one-button,
 * two-button, untitled and message-less dialogs.
 */
package jp.normenia.android.ui.view.dialog;

import androidx.collection.SparseArrayCompat;

import jp.normenia.android.ui.R;

/**
 * Maps a dialog id from R.id to the string resources for that dialog's title, message
 * and two buttons. Each entry is fixed when the class is initialized, and nothing in this class
 * adds or changes an entry after that.
 */
class MessageDialogMapping {
    /**
     * Equals the 0 that the table rows pass for a title, message or button they leave without a
     * string. Android never assigns 0 as a resource id, so a 0 from a Define getter cannot be
     * mistaken for a real string.
     */
    static final int RES_ID_NON = 0;
    /**
     * The SparseArrayCompat is raw and keyed by int, so values come back as Object and
     * getMessageDialogDefine has to cast them. The braces open an anonymous subclass whose
     * instance initializer runs the putIfAbsent calls as the object is built, once, during static
     * initialization of this class. SparseArrayCompat keeps its keys sorted and finds them by
     * binary search, so the order of rows here has no effect on lookup.
     */
    private static final SparseArrayCompat MESSAGE_DIALOG_DEFINE_TABLE = new SparseArrayCompat() {
        {
            // Both title and message are 0 and only an OK button is set, so a caller reading this
            // row gets no title or message string from the table. dialog_b22 and dialog_b35 have
            // the same shape.
            putIfAbsent(R.id.dialog_61, new Define(0, 0, R.string.dialog_button_ok, 0));
            // putIfAbsent keeps the first value stored for a key. If two rows ever used the same
            // R.id key, the later row would be dropped silently rather than replacing the earlier
            // one.
            putIfAbsent(R.id.dialog_110, new Define(R.string.dialog_title_for_model_change_user, R.string.dialog_message_110_01, R.string.dialog_button_ok, 0));
            // One-button shape: positive is OK and negative is 0. Example:
            // getMessageDialogDefine(R.id.dialog_a05) returns this Define, whose
            // getPositiveBtnRes() is dialog_button_ok and whose getNegativeBtnRes() is 0.
            putIfAbsent(R.id.dialog_a05, new Define(R.string.dialog_title_end, R.string.dialog_message_a05, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_a06, new Define(R.string.dialog_title_notice, R.string.dialog_message_a06, R.string.dialog_button_ok, 0));
            // Two-button shape: yes goes in the positive slot and no in the negative slot, so
            // getPositiveBtnRes() gives dialog_button_yes and getNegativeBtnRes() gives
            // dialog_button_no.
            putIfAbsent(R.id.dialog_a07, new Define(R.string.dialog_title_end, R.string.dialog_message_a07, R.string.dialog_button_yes, R.string.dialog_button_no));
            putIfAbsent(R.id.dialog_a15, new Define(R.string.dialog_title_error, R.string.dialog_message_a15, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_a16, new Define(R.string.dialog_title_error, R.string.dialog_message_a16, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_a18, new Define(R.string.dialog_title_error, R.string.dialog_message_a18, R.string.dialog_button_ok, 0));
            // Title, message and button each come from strings specific to this id instead of the
            // shared title and OK texts.
            putIfAbsent(R.id.dialog_a51, new Define(R.string.dialog_title_a51, R.string.dialog_message_a51, R.string.dialog_button_a51, 0));
            putIfAbsent(R.id.dialog_b01, new Define(R.string.dialog_title_error, R.string.dialog_message_b01, R.string.dialog_button_ok, 0));
            // The comerror title appears only on rows with yes and no buttons: here and on b04,
            // ni01 and ni04.
            putIfAbsent(R.id.dialog_b02, new Define(R.string.dialog_title_comerror, R.string.dialog_message_b02, R.string.dialog_button_yes, R.string.dialog_button_no));
            putIfAbsent(R.id.dialog_b03, new Define(R.string.dialog_title_notice, R.string.dialog_message_b03, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b04, new Define(R.string.dialog_title_comerror, R.string.dialog_message_b04, R.string.dialog_button_yes, R.string.dialog_button_no));
            putIfAbsent(R.id.dialog_b05, new Define(R.string.dialog_title_error, R.string.dialog_message_b05, R.string.dialog_button_ok, 0));
            // This row pairs the error title with yes and no instead of the single OK used on most
            // error rows.
            putIfAbsent(R.id.dialog_b06, new Define(R.string.dialog_title_error, R.string.dialog_message_b06, R.string.dialog_button_yes, R.string.dialog_button_no));
            putIfAbsent(R.id.dialog_b07, new Define(R.string.dialog_title_notice, R.string.dialog_message_b07, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b13, new Define(R.string.dialog_title_error, R.string.dialog_message_b13, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b14, new Define(R.string.dialog_title_error, R.string.dialog_message_b14, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b15, new Define(R.string.dialog_title_error, R.string.dialog_message_b15, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b16, new Define(R.string.dialog_title_error, R.string.dialog_message_b16, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b18, new Define(R.string.dialog_title_error, R.string.dialog_message_b18, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b20, new Define(R.string.dialog_title_error, R.string.dialog_message_b20, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b21, new Define(R.string.dialog_title_error, R.string.dialog_message_b21, R.string.dialog_button_ok, 0));
            // Same shape as dialog_61: no title, no message and a lone OK.
            putIfAbsent(R.id.dialog_b22, new Define(0, 0, R.string.dialog_button_ok, 0));
            // Title and message are 0 but both buttons are set, so the table supplies only the yes
            // and no labels for this id.
            putIfAbsent(R.id.dialog_b23, new Define(0, 0, R.string.dialog_button_yes, R.string.dialog_button_no));
            putIfAbsent(R.id.dialog_b24, new Define(R.string.dialog_title_confirm, R.string.dialog_message_b24, R.string.dialog_button_yes, R.string.dialog_button_no));
            putIfAbsent(R.id.dialog_b25, new Define(R.string.dialog_title_notice, R.string.dialog_message_b25, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b26, new Define(R.string.dialog_title_error, R.string.dialog_message_b26, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b28, new Define(R.string.dialog_title_error, R.string.dialog_message_b28, R.string.dialog_button_ok, 0));
            // Setting goes in the positive slot and back in the negative slot. dialog_b59 uses the
            // same pair, while b39 and b60 pair setting with end.
            putIfAbsent(R.id.dialog_b29, new Define(R.string.dialog_title_error, R.string.dialog_message_b29, R.string.dialog_button_setting, R.string.dialog_button_back));
            putIfAbsent(R.id.dialog_b30, new Define(R.string.dialog_title_error, R.string.dialog_message_b30, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b31, new Define(R.string.dialog_title_error, R.string.dialog_message_b31, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b32, new Define(R.string.dialog_title_notice, R.string.dialog_message_b32, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b35, new Define(0, 0, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b36, new Define(R.string.dialog_title_resting, R.string.dialog_message_b36, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b37, new Define(R.string.dialog_title_error, R.string.dialog_message_b37, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b38, new Define(R.string.dialog_title_error, R.string.dialog_message_b38, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b39, new Define(R.string.dialog_title_error, R.string.dialog_message_b39, R.string.dialog_button_setting, R.string.dialog_button_end));
            putIfAbsent(R.id.dialog_b40, new Define(R.string.dialog_title_error, R.string.dialog_message_b40, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b41, new Define(R.string.dialog_title_error, R.string.dialog_message_b41, R.string.dialog_button_ok, 0));
            // The message key carries a _select suffix, unlike the dialog_message_ plus id names
            // on nearby rows. The row stores whatever id that key resolves to.
            putIfAbsent(R.id.dialog_b42, new Define(R.string.dialog_title_error, R.string.dialog_message_b42_select, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b49, new Define(R.string.dialog_title_error, R.string.dialog_message_b49, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b59, new Define(R.string.dialog_title_error, R.string.dialog_message_b59, R.string.dialog_button_setting, R.string.dialog_button_back));
            putIfAbsent(R.id.dialog_b60, new Define(R.string.dialog_title_error, R.string.dialog_message_b60, R.string.dialog_button_setting, R.string.dialog_button_end));
            putIfAbsent(R.id.dialog_b61, new Define(R.string.dialog_title_notice, R.string.dialog_message_b61, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b62, new Define(R.string.dialog_title_notice, R.string.dialog_message_b62, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b64, new Define(R.string.dialog_title_error, R.string.dialog_message_b64, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b67, new Define(R.string.dialog_title_error, R.string.dialog_message_b67, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_b76, new Define(R.string.dialog_title_error, R.string.dialog_message_b76, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_c19, new Define(R.string.dialog_title_confirm, R.string.dialog_message_c19, R.string.dialog_button_ok, 0));
            // Title is set but message is 0. This is the reverse of the untitled rows dialog_cd01,
            // dialog_ce04 and dialog_dig064.
            putIfAbsent(R.id.dialog_cb01, new Define(R.string.dialog_title_error, 0, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_cd, new Define(R.string.dialog_title_what_password, R.string.dialog_message_cd, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_cd01, new Define(0, R.string.dialog_message_cd01_1, R.string.dialog_button_ok, 0));
            // No title, with yes and no buttons.
            putIfAbsent(R.id.dialog_ce04, new Define(0, R.string.dialog_message_ce04_1, R.string.dialog_button_yes, R.string.dialog_button_no));
            putIfAbsent(R.id.dialog_cf06, new Define(R.string.dialog_title_confirm, R.string.dialog_message_cf06, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_cf07, new Define(R.string.dialog_title_confirm, R.string.dialog_message_cf07, R.string.dialog_button_ok, 0));
            // Every slot uses strings specific to cf11, including both button labels.
            putIfAbsent(R.id.dialog_cf11, new Define(R.string.dialog_title_notice_cf11, R.string.dialog_message_cf11, R.string.dialog_button_yes_cf11, R.string.dialog_button_no_cf11));
            putIfAbsent(R.id.dialog_ci, new Define(R.string.dialog_title_is_maincard, R.string.dialog_message_ci, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dd01, new Define(R.string.dialog_title_error, R.string.dialog_message_dd01, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_de01, new Define(R.string.dialog_title_confirm, R.string.dialog_message_de01, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig001, new Define(R.string.dialog_title_notice, R.string.dialog_message_dig001, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig008, new Define(R.string.dialog_title_notice, R.string.dialog_message_dig008, R.string.dialog_button_ok, 0));
            // A title specific to this row paired with the yes and no buttons.
            putIfAbsent(R.id.dialog_dig013, new Define(R.string.dialog_title_existing_card, R.string.dialog_message_dig013, R.string.dialog_button_yes, R.string.dialog_button_no));
            putIfAbsent(R.id.dialog_dig014, new Define(R.string.dialog_title_confirm, R.string.dialog_message_dig014, R.string.dialog_button_yes, R.string.dialog_button_no));
            putIfAbsent(R.id.dialog_dig017, new Define(R.string.dialog_title_error, R.string.dialog_message_dig017, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig018, new Define(R.string.dialog_title_notice, R.string.dialog_message_dig018, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig019, new Define(R.string.dialog_title_notice, R.string.dialog_message_dig019, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig020, new Define(R.string.dialog_title_error, R.string.dialog_message_dig020, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig021, new Define(R.string.dialog_title_confirm, R.string.dialog_message_dig021, R.string.dialog_button_yes, R.string.dialog_button_no));
            putIfAbsent(R.id.dialog_dig022, new Define(R.string.dialog_title_notice, R.string.dialog_message_dig022, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig023, new Define(R.string.dialog_title_notice, R.string.dialog_message_dig023, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig024, new Define(R.string.dialog_title_notice, R.string.dialog_message_dig024, R.string.dialog_button_ok, 0));
            // Reset occupies the positive slot and delete the negative one. Swapping the two
            // arguments would swap which getter returns each label.
            putIfAbsent(R.id.dialog_dig025, new Define(R.string.dialog_title_notice, R.string.dialog_message_dig025, R.string.dialog_button_reset, R.string.dialog_button_delete));
            putIfAbsent(R.id.dialog_dig026, new Define(R.string.dialog_title_notice, R.string.dialog_message_dig026, R.string.dialog_button_yes, R.string.dialog_button_no));
            putIfAbsent(R.id.dialog_dig027, new Define(R.string.dialog_title_notice, R.string.dialog_message_dig027, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig028, new Define(R.string.dialog_title_notice, R.string.dialog_message_dig028, R.string.dialog_button_ok, 0));
            // Continue is the positive label and app_end the negative one.
            putIfAbsent(R.id.dialog_dig029, new Define(R.string.dialog_title_confirm, R.string.dialog_message_dig029, R.string.dialog_button_continue, R.string.dialog_button_app_end));
            putIfAbsent(R.id.dialog_dig030, new Define(R.string.dialog_title_confirm, R.string.dialog_message_dig030, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig031, new Define(R.string.dialog_title_confirm, R.string.dialog_message_dig031, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig032, new Define(R.string.dialog_title_confirm, R.string.dialog_message_dig032, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig033, new Define(R.string.dialog_title_confirm, R.string.dialog_message_dig033, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig034, new Define(R.string.dialog_title_confirm, R.string.dialog_message_dig034, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig035, new Define(R.string.dialog_title_confirm, R.string.dialog_message_dig035, R.string.dialog_button_yes, R.string.dialog_button_no));
            putIfAbsent(R.id.dialog_dig036, new Define(R.string.dialog_title_confirm, R.string.dialog_message_dig036, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig037, new Define(R.string.dialog_title_confirm, R.string.dialog_message_dig037, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig038, new Define(R.string.dialog_title_error, R.string.dialog_message_dig038, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig039, new Define(R.string.dialog_title_confirm, R.string.dialog_message_dig039, R.string.dialog_button_ok, 0));
            // This row and the next two use dialog_text_ok rather than dialog_button_ok for the
            // positive label, as nb04 does. They are separate resource keys.
            putIfAbsent(R.id.dialog_dig040, new Define(R.string.dialog_title_confirm, R.string.dialog_message_dig040, R.string.dialog_text_ok, 0));
            putIfAbsent(R.id.dialog_dig041, new Define(R.string.dialog_title_confirm, R.string.dialog_message_dig041, R.string.dialog_text_ok, 0));
            putIfAbsent(R.id.dialog_dig042, new Define(R.string.dialog_title_confirm, R.string.dialog_message_dig042, R.string.dialog_text_ok, 0));
            putIfAbsent(R.id.dialog_dig045, new Define(R.string.dialog_title_notice, R.string.dialog_message_dig045, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig046, new Define(R.string.dialog_title_authentication_error_lock, R.string.dialog_message_dig046, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig047, new Define(R.string.dialog_title_authentication_error, R.string.dialog_message_dig047, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig049, new Define(R.string.dialog_title_notice, R.string.dialog_message_dig049, R.string.dialog_button_delete_legacy_card, R.string.dialog_button_cancel_delete_legacy_card));
            // The positive slot holds the slot_2 string and the negative slot holds the slot_1
            // string. Keep that pairing when editing, since the getters return them by slot and
            // not by number.
            putIfAbsent(R.id.dialog_dig050, new Define(R.string.dialog_title_notice, R.string.dialog_message_dig050, R.string.dialog_button_delete_card_slot_2, R.string.dialog_button_delete_card_slot_1));
            putIfAbsent(R.id.dialog_dig051, new Define(R.string.dialog_title_note, R.string.dialog_message_dig051, R.string.dialog_button_yes, R.string.dialog_button_no));
            putIfAbsent(R.id.dialog_dig053, new Define(R.string.dialog_title_confirm, R.string.dialog_message_dig053, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig054, new Define(R.string.dialog_title_notice, R.string.dialog_message_dig054, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig055, new Define(R.string.dialog_title_confirm, R.string.dialog_message_dig055, R.string.dialog_button_yes, R.string.dialog_button_no));
            // Only a positive yes is set, with negative 0, so this is a one-button row whose label
            // is yes rather than OK. The message comes from promote_main_card_setting, a key
            // outside the dialog_message_ naming.
            putIfAbsent(R.id.dialog_dig057, new Define(R.string.dialog_title_notice, R.string.promote_main_card_setting, R.string.dialog_button_yes, 0));
            // The positive label is specific to this id and the negative is the shared cancel.
            // dig059 follows the same pattern.
            putIfAbsent(R.id.dialog_dig058, new Define(R.string.dialog_title_confirm, R.string.dialog_message_dig058, R.string.dialog_button_positive_dig058, R.string.dialog_button_cancel));
            putIfAbsent(R.id.dialog_dig059, new Define(R.string.dialog_title_confirm, R.string.dialog_message_dig059, R.string.dialog_button_positive_dig059, R.string.dialog_button_cancel));
            putIfAbsent(R.id.dialog_dig060, new Define(R.string.dialog_title_dig060, R.string.dialog_message_dig060, R.string.dialog_button_yes, R.string.dialog_button_no));
            // The message id comes from a key outside the dialog_message_ naming. Any string
            // resource id fits a slot.
            putIfAbsent(R.id.dialog_dig061, new Define(R.string.dialog_title_set_or_new_card_error, R.string.dpay_start_up_set_or_new_card_error_text, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig062, new Define(R.string.dialog_title_notice, R.string.main_card_change_relord, R.string.dialog_button_ok, 0));
            // No title. The positive label is a dedicated string and the negative is cancel.
            putIfAbsent(R.id.dialog_dig064, new Define(0, R.string.dialog_message_dig064, R.string.dialog_button_start_dcard_app, R.string.dialog_button_cancel));
            putIfAbsent(R.id.dialog_dig065, new Define(R.string.dialog_title_notice, R.string.dialog_message_dig065, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_dig066, new Define(R.string.dialog_title_notice, R.string.dialog_message_dig066, R.string.dialog_button_ok, 0));
            // setting_yes and setting_no take the place of the plain yes and no labels.
            putIfAbsent(R.id.dialog_k02, new Define(R.string.dialog_title_change_main_card, R.string.dialog_message_k02, R.string.dialog_button_setting_yes, R.string.dialog_button_setting_no));
            putIfAbsent(R.id.dialog_k06, new Define(R.string.dialog_title_notice, R.string.dialog_message_k06, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_k19, new Define(R.string.dialog_title_notice, R.string.dialog_message_k19, R.string.dialog_button_ok, 0));
            // A dedicated title with a single OK, the same shape as dialog_cd.
            putIfAbsent(R.id.dialog_l, new Define(R.string.dialog_title_what_network_password, R.string.dialog_message_l, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_l02, new Define(R.string.dialog_title_del_card, R.string.dialog_message_l02, R.string.dialog_button_delete_legacy_card, R.string.dialog_button_cancel));
            // A message resource sits in the title slot and the message slot is 0. So
            // getTitleRes() returns dialog_message_l03 and getMessageRes() returns 0. dialog_m02
            // is built the same way.
            putIfAbsent(R.id.dialog_l03, new Define(R.string.dialog_message_l03, 0, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_l04, new Define(R.string.dialog_title_confirm, R.string.dialog_message_l04, R.string.dialog_button_yes, R.string.dialog_button_no));
            putIfAbsent(R.id.dialog_m02, new Define(R.string.dialog_message_m02, 0, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_nb01, new Define(R.string.dialog_title_notice, R.string.dialog_message_nb01, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_nb03, new Define(R.string.dialog_title_error, R.string.dialog_message_nb03, R.string.dialog_button_ok, 0));
            // Like dig040 to dig042, this row takes dialog_text_ok for the positive label.
            putIfAbsent(R.id.dialog_nb04, new Define(R.string.dialog_title_error, R.string.dialog_message_nb04, R.string.dialog_text_ok, 0));
            putIfAbsent(R.id.dialog_nb05, new Define(R.string.dialog_title_error, R.string.dialog_message_nb05, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_nb06, new Define(R.string.dialog_title_notice, R.string.dialog_message_nb06, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_nb07, new Define(R.string.dialog_title_notice, R.string.dialog_message_nb07, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_nb09, new Define(R.string.dialog_title_notice, R.string.dialog_message_nb09, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_nb10, new Define(R.string.dialog_title_error, R.string.dialog_message_nb10, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_ne01, new Define(R.string.dialog_title_confirm, R.string.dialog_message_ne01, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_ni01, new Define(R.string.dialog_title_comerror, R.string.dialog_message_ni01, R.string.dialog_button_yes, R.string.dialog_button_no));
            putIfAbsent(R.id.dialog_ni04, new Define(R.string.dialog_title_comerror, R.string.dialog_message_ni04, R.string.dialog_button_yes, R.string.dialog_button_no));
            putIfAbsent(R.id.dialog_ni06, new Define(R.string.dialog_title_notice, R.string.dialog_message_ni06, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_ni07, new Define(R.string.dialog_title_notice, R.string.dialog_message_ni07, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_nk01, new Define(R.string.dialog_title_confirm, R.string.dialog_message_nk01, R.string.dialog_button_yes, R.string.dialog_button_no));
            putIfAbsent(R.id.dialog_nk02, new Define(R.string.dialog_title_confirm, R.string.dialog_message_nk02, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.dialog_nk03, new Define(R.string.dialog_title_error, R.string.dialog_message_nk03, R.string.dialog_button_ok, 0));
            // Last of the lettered ids. The rows after it are the system error screen entries.
            putIfAbsent(R.id.dialog_p04, new Define(R.string.dialog_title_confirm, R.string.dialog_message_p04, R.string.dialog_button_yes, R.string.dialog_button_no));
            // The system error screen's dialogs, one for each kind of error that the application sorts.
            putIfAbsent(R.id.memory_full_system_error_dialog_id, new Define(R.string.dialog_title_memory_full_system_error, R.string.dialog_message_memory_full_system_error, R.string.dialog_button_ok, 0));
            // All five system error rows share the one-button OK shape, each with its own title
            // and message strings.
            putIfAbsent(R.id.ssl_certificate_revocation_error_dialog_id, new Define(R.string.dialog_title_ssl_certificate_revocation_error, R.string.dialog_message_ssl_certificate_revocation_error, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.faver_ic_lock_system_error_dialog_id, new Define(R.string.dialog_title_faver_ic_lock_system_error, R.string.dialog_message_faver_ic_lock_system_error, R.string.dialog_button_ok, 0));
            putIfAbsent(R.id.net_payment_error_dialog_id, new Define(R.string.dialog_title_net_payment_error, R.string.dialog_message_net_payment_error, R.string.dialog_button_ok, 0));
            // New rows belong inside this initializer. The field is private and nothing else in
            // the class writes to it after construction.
            putIfAbsent(R.id.other_system_system_error_dialog_id, new Define(R.string.dialog_title_other_system_system_error, R.string.dialog_message_other_system_system_error, R.string.dialog_button_ok, 0));
        }
    };

    /**
     * Looks up msgId with SparseArrayCompat.get, a binary search over the sorted keys. It returns
     * the shared Define for a known id, or null for any id without a row, including 0. Callers
     * must check for null before calling a getter. The cast is needed because the table is raw.
     */
    static Define getMessageDialogDefine(int msgId) {
        return (Define) MESSAGE_DIALOG_DEFINE_TABLE.get(msgId);
    }

    /**
     * Immutable holder of the four string resource ids for one dialog. Every field is final and
     * set only in the constructor, so one instance can be returned on each lookup without copying.
     */
    static class Define {
        /**
         * Fields are declared in a different order from the constructor parameters. Only the
         * constructor's order of title, message, positive, negative matters when writing a table
         * row.
         */
        private final int mMessageRes;
        private final int mNegativeBtnRes;
        private final int mPositiveBtnRes;
        private final int mTitleRes;

        /**
         * Arguments are positional and all int, so the compiler cannot catch two swapped slots.
         * For example, the dialog_a07 row puts dialog_title_end in mTitleRes and
         * dialog_message_a07 in mMessageRes, and reversing those two arguments would still
         * compile.
         */
        Define(int titleRes, int messageRes, int positiveBtnRes, int negativeBtnRes) {
            this.mTitleRes = titleRes;
            this.mMessageRes = messageRes;
            this.mPositiveBtnRes = positiveBtnRes;
            this.mNegativeBtnRes = negativeBtnRes;
        }

        /**
         * 0 here means the row gives no title, as for dialog_61 and the other untitled rows.
         */
        int getTitleRes() {
            return this.mTitleRes;
        }

        /**
         * 0 when the row gives no message, as for dialog_cb01, l03 and m02.
         */
        int getMessageRes() {
            return this.mMessageRes;
        }

        /**
         * Set on every row in the table, with OK as the most common label.
         */
        int getPositiveBtnRes() {
            return this.mPositiveBtnRes;
        }

        /**
         * 0 on one-button rows. It is set only where the row defines a second button, such as no,
         * back, end or cancel.
         */
        int getNegativeBtnRes() {
            return this.mNegativeBtnRes;
        }
    }
}
