/*
 * Six public integer constants, named for selection lists, preference hint entries and values, and
 * pressure sensitivity variants and values, plus a no-argument constructor.
 */
package quality.photo.eraser.apps.labs;

public final class PreferenceListIds   {
	public static final int select_open_source_list = 2131558400;
	public static final int select_save_dialog_list = 2131558401;
	public static final int text_pref_list_hint = 2131558402;
	public static final int text_pref_list_hint_values = 2131558403;
	public static final int text_pref_preassure_sensitivite_variants = 2131558404;
	public static final int text_pref_preassure_sensitivite_values = 2131558405;
	public PreferenceListIds() {
	}
}
