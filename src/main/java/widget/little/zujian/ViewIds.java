/*
 * Gives each view id that screens look up a name of its own in this package, so code can refer to
 * the ids here instead of through R.id.
 */
package widget.little.zujian;

/**
 * The ids that screens find their views by.
 */
public final class ViewIds {
    /**
     * Each constant is the R.id value of the same name, so a lookup through this class and one
     * through R.id find the same view.
     */
    public static final int topbar = R.id.topbar;
    public static final int bannerView = R.id.bannerView;
    public static final int rg_angle = R.id.rg_angle;
    public static final int rb_angle1 = R.id.rb_angle1;
    public static final int et_angle = R.id.et_angle;
    public static final int tv_result = R.id.tv_result;
    public static final int tv_convert = R.id.tv_convert;
    public static final int switch_camera = R.id.switch_camera;
    public static final int texture_view = R.id.texture_view;
    public static final int radio_group = R.id.radio_group;
    public static final int ruler_view = R.id.ruler_view;
}
