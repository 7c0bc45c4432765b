/*
 * Exposes the layout_animation animation resource id as layoutAnimation.
 */
package res;

import com.telvefen.asadi.dadvarzyar.R;

public final class AnimRes {
    public static final int layoutAnimation = R.anim.layout_animation;
}
