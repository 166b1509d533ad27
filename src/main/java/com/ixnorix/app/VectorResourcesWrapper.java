package com.ixnorix.app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

/**
 * Resources that load vector drawables (res/drawable/*.xml holding a vector) through AppCompat's
 * VectorDrawableCompat on platforms whose framework cannot inflate them; everything else is read
 * from the base resources.
 */
public class VectorResourcesWrapper extends Resources {

    private final Context context;

    /**
     * Only platforms below Lollipop lack framework vector support.
     */
    public static boolean shouldBeUsed() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    public VectorResourcesWrapper(Context context, Resources base) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        this.context = context;
    }

    @Override
    public Drawable getDrawable(int id) throws NotFoundException {
        return getDrawable(id, context.getTheme());
    }

    @Override
    public Drawable getDrawable(int id, Theme theme) throws NotFoundException {
        TypedValue value = new TypedValue();
        getValue(id, value, true);
        if (value.string != null && value.string.toString().endsWith(".xml")) {
            Drawable vector = VectorDrawableCompat.create(this, id, theme);
            if (vector != null) {
                return vector;
            }
        }
        return super.getDrawable(id, theme);
    }
}
