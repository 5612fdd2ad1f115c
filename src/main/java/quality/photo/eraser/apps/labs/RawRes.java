/*
 * Holds nine int identifier constants, valued 2131034112 to 2131034120 in name order, so each
 * _frag entry sits one below its matching _vert entry.
 */
package quality.photo.eraser.apps.labs;

public final class RawRes {
    public static final int bg_for_land_pics = 2131034112;
    public static final int bg_for_port_pics = 2131034113;
    public static final int double_tex_frag = 2131034114;
    public static final int double_tex_vert = 2131034115;
    public static final int gtm_analytics = 2131034116;
    public static final int no_tex_frag = 2131034117;
    public static final int no_tex_vert = 2131034118;
    public static final int single_tex_frag = 2131034119;
    public static final int single_tex_vert = 2131034120;
}
