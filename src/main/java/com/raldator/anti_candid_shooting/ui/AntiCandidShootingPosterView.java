package com.raldator.anti_candid_shooting.ui;

import android.content.Context;
import android.view.View;

/**
 * Poster view of the anti candid shooting module; WIFIResultActivity only declares a field of it.
 */
public class AntiCandidShootingPosterView extends View {
    public AntiCandidShootingPosterView(Context context) {
        super(context);
    }
}
