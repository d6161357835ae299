/*
 * Builds a new list of six crop aspect ratios in a fixed order. Each entry has a localized label,
 * width and height parts, and a white and blue icon pair.
 */
package com.yalantis.ucrop.util;

import android.content.Context;

import com.yalantis.ucrop.R;
import com.yalantis.ucrop.model.AspectRatio;

import java.util.ArrayList;

public class RatioUtils {
    public static ArrayList<AspectRatio> getRatioList(Context context) {
        ArrayList<AspectRatio> list = new ArrayList<>();
        // The first entry passes 0 and 0 as its ratio parts, unlike every fixed ratio after it.
        list.add(new AspectRatio(context.getString(R.string.ucrop_free), 0, 0, R.mipmap.ic_white_free_ratio, R.mipmap.ic_blue_free_ratio));
        list.add(new AspectRatio(context.getString(R.string.ucrop_square), 1, 1, R.mipmap.ic_white_square_ratio, R.mipmap.ic_blue_square_ratio));
        // 3 by 4 is taller than it is wide, while the entries after it (3:2, 16:9, 21:9) are all
        // wider than tall.
        list.add(new AspectRatio(context.getString(R.string.ucrop_story), 3, 4, R.mipmap.ic_white_story_ratio, R.mipmap.ic_blue_story_ratio));
        list.add(new AspectRatio(context.getString(R.string.ucrop_ins), 3, 2, R.mipmap.ic_white_ins_ratio, R.mipmap.ic_blue_ins_ratio));
        list.add(new AspectRatio(context.getString(R.string.ucrop_post), 16, 9, R.mipmap.ic_white_fb_ratio, R.mipmap.ic_blue_fb_ratio));
        list.add(new AspectRatio(context.getString(R.string.ucrop_cover), 21, 9, R.mipmap.ic_white_cover_ratio, R.mipmap.ic_blue_cover_ratio));
        // A new list is built on each call, so changes one caller makes do not reach other
        // callers.
        return list;
    }


}
