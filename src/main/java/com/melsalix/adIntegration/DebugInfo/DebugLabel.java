package com.melsalix.adIntegration.DebugInfo;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The debug panel as the root of the debug_label layout, laid over a banner in inspection mode.
 */
public class DebugLabel extends DebugPanel {
    public DebugLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
