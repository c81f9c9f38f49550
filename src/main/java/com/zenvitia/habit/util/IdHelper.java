/*
 * Resolves resource ids by name at runtime through Resources.getIdentifier, with one method per
 * resource type (layout, id, drawable, attr, string, style), always looked up in the application's
 * own package. A name that matches nothing returns 0, which callers must check before using the
 * id.
 */
package com.zenvitia.habit.util;

import android.content.Context;

public class IdHelper {

    public static int getLayout(Context ctx, String name) {
        return ctx.getResources().getIdentifier(name, "layout", ctx.getApplicationContext().getPackageName());
    }

    public static int getViewID(Context ctx, String name) {
        return ctx.getResources().getIdentifier(name, "id", ctx.getApplicationContext().getPackageName());
    }

    public static int getDrawable(Context ctx, String name) {
        return ctx.getResources().getIdentifier(name, "drawable", ctx.getApplicationContext().getPackageName());
    }

    public static int getAttr(Context ctx, String name) {
        return ctx.getResources().getIdentifier(name, "attr", ctx.getApplicationContext().getPackageName());
    }

    public static int getString(Context ctx, String name) {
        return ctx.getResources().getIdentifier(name, "string", ctx.getApplicationContext().getPackageName());
    }

    public static int getStyle(Context ctx, String name) {
        return ctx.getResources().getIdentifier(name, "style", ctx.getApplicationContext().getPackageName());
    }

}
