// Stand-in for the Xiaomi ad SDK (not the real SDK): helpers shared by the stand-in ads.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public final class StandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    /** Runs r later on the main thread, as the SDK's callbacks arrive. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        MAIN.postDelayed(r, delayMillis);
    }

    /** Answers a load on the main thread: an error for an empty unit id, else the loaded ad. */
    public static void load(String unitId, Consumer<MMAdError> failed, Runnable loaded) {
        post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                failed.accept(new MMAdError("empty unit id"));
            } else {
                loaded.run();
            }
        });
    }

    /** Shows an ad over the whole Activity. */
    public static void overlay(Activity activity, View view) {
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** A plain ad: its title (a tap on it is a click), a Close button and, if skip is given, a Skip button. */
    public static View adView(Context context, String title, Runnable click, Runnable close, Runnable skip) {
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundColor(Color.DKGRAY);
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextColor(Color.WHITE);
        text.setOnClickListener(v -> click.run());
        layout.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(button(context, "Close", close));
        if (skip != null) {
            layout.addView(button(context, "Skip", skip));
        }
        return layout;
    }

    private static Button button(Context context, String label, Runnable action) {
        Button button = new Button(context);
        button.setText(label);
        button.setOnClickListener(v -> action.run());
        return button;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
