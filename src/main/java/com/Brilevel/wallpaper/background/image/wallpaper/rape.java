package com.Brilevel.wallpaper.background.image.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Delay screen before an ad: shows the "live" text and, after "aerobic" ms, returns RESULT_OK.
 * Left sooner, it returns RESULT_CANCELED and no ad shows.
 */
public class rape extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView live = new TextView(this);
        live.setText(getIntent().getStringExtra("live"));
        setContentView(live);
        live.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing())
                    return;
                setResult(RESULT_OK);
                finish();
            }
        }, getIntent().getLongExtra("aerobic", 0));
    }
}
