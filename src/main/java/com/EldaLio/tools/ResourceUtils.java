/*
 * Looks up resource ids by name in the context's own package; getIdentifier returns 0 when no such
 * resource exists.
 */
package com.EldaLio.tools;

import android.content.Context;

/**
 * 类说明：按名称取资源id
 */
public class ResourceUtils {
    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
