/*
 * Builds a two-button prompt screen from text and settings kept in the "rosie" SharedPreferences,
 * and uses stored counters to decide its layout and whether to make the corrosion calls tied to
 * openAdKey and buttonAdKey. The first button opens this app's store page, a promotion link or the
 * instant screen. The second button makes a corrosion call or finishes, and the close button
 * finishes. Before a screen is left, the key "understand" is written, and onResume reads it on
 * later resumes to decide whether to stay or finish. The "larry" and "three" counters are kept
 * both in preferences and in fields, and they switch off the store path and the ad checks once
 * raised.
 */
package com.Brilevel.wallpaper.background.image.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class slipped extends Activity {
    /**
     * Counts resumes since onCreate; the resume right after onCreate makes it 1 and is skipped, so
     * only later returns are checked.
     */
    long resumeCount = 0;
    /**
     * Counters read once in onCreate; only larry_c and three_c are changed afterwards, and each
     * time together with their stored keys.
     */
    long herald_c;
    long shanghai_c;
    long forwarding_c;
    long influenced_c;
    long quake_c;
    long larry_c;
    long three_c;

    String openAdKey;
    String promotionMode;
    String buttonAdKey;
    String thisScreen;
    String allAdsKey;
    String adScreen;
    String errorSuffix;
    String yosemiteSOD;
    String equipmentSOD;
    String shoulderSOD;
    private InterstitialAd mInterstitialAd;
    String storePackage;
    String cabin_introSOD;
    String seperates;
    String promotionScreen;
    String backlighterSOD;
    String evenPromotionMode;
    String lifeline;
    String promotionLink;
    String defaultFlags;
    String storeAppLink;
    int promotionFlags;

    /**
     * Assigned in onCreate but not read here; the listeners and onCreate parse their own rituals
     * objects.
     */
    rituals tether;
    Button secondButton;
    Button firstButton;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    String delayScreen;
    String expectedMagistrate;
    String wellness;
    String webStoreLink;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;

        tether = new rituals();
        prefs = getSharedPreferences("rosie",Context.MODE_PRIVATE);
        thisScreen = prefs.getString("memoir", "");
        openAdKey = prefs.getString("hriday","");
        buttonAdKey = prefs.getString("methodist","");
        delayScreen = prefs.getString("climb","");
        adScreen = prefs.getString("nachiketa","");
        promotionScreen = prefs.getString("campbell","");
        allAdsKey = prefs.getString("backbone","");
        evenPromotionMode = prefs.getString("hand","");
        promotionMode = prefs.getString("gonzales","");
        storePackage = prefs.getString("ants","");
        seperates = "";
        errorSuffix = prefs.getString("closer","");
        wellness = prefs.getString("price","");
        lifeline = prefs.getString("rohitasva","");
        shoulderSOD = prefs.getString("shoulders","");
        cabin_introSOD = prefs.getString("percentage","");
        backlighterSOD = prefs.getString("bucket","");
        equipmentSOD = prefs.getString("huthayfa","");
        storeAppLink = prefs.getString("skins","");
        webStoreLink = prefs.getString("imported","");
        promotionLink = prefs.getString("firmware","");
        yosemiteSOD = prefs.getString("bahubali","");
        defaultFlags = prefs.getString("acquiring","");
        expectedMagistrate = prefs.getString("racing","");
        // "gage" falls back to the "acquiring" value, and Integer.parseInt throws
        // NumberFormatException if the result is not an integer string, which stops onCreate.
        promotionFlags = Integer.parseInt(prefs.getString("gage",defaultFlags));

        // Setting "understand" to thisScreen lets onResume treat an unchanged value as a plain
        // return to this screen.
        getSharedPreferences("rosie", Context.MODE_PRIVATE).edit().putString("understand",thisScreen).apply();

        // Parsed from the JSON in "sudhi"; font31, font32, involves, magistrate and agneya are
        // read from it, so it must hold a rituals object.
        rituals settings = new Gson().fromJson(prefs.getString("sudhi",""),rituals.class);
        herald_c = prefs.getLong("herald",0);
        shanghai_c = prefs.getLong("shanghai",0);
        forwarding_c = prefs.getLong("forwarding",0);
        influenced_c = prefs.getLong("influenced",0);
        quake_c = prefs.getLong("quake",0);
        // jackies1 and the layout branch below increment them.
        larry_c = prefs.getLong("larry",0);
        three_c = prefs.getLong("three",0);

        setContentView(R.layout.aware);
        firstButton = findViewById(R.id.ethnicity);
        firstButton.setText(prefs.getString("missing",""));
        secondButton = findViewById(R.id.facial);
        secondButton.setText(prefs.getString("archery",""));
        // Each listener keeps a reference to this activity so it can read its counters and
        // preferences and finish it.
        firstButton.setOnClickListener(new jackies1(this));
        secondButton.setOnClickListener(new exec(this));
        Button close = findViewById(R.id.christy);
        RatingBar ratingBar = findViewById(R.id.beard);
        // Hidden by default and made visible only in the branch that shows the "drowning" header.
        ratingBar.setVisibility(View.GONE);
        close.setOnClickListener(new lance(this));


        boolean showOpenAd;
        boolean oneButton=false;
        if (settings.font31 == null)
            settings.font31 ="";
        corrosion.grades(this);
        // Holds the limits and arguments (containing, memories, dawn, proliant, polite, freshman,
        // millennium, vein) for the checks that follow.
        jairaj openAd =new jairaj(settings.font31);
        // All five must hold: the two corrosion counts for openAdKey are under their limits,
        // "larry" is still 0 (the store page was never opened from here), "commit" is true, and
        // corrosion.cont agrees.
        if(corrosion.disclaims(this,openAdKey)<openAd.containing &&
                corrosion.manuscript(this,openAdKey)<openAd.memories &&
                prefs.getLong("larry",0)<1 &&
                prefs.getBoolean("commit",false) &&
                corrosion.cont(this,openAdKey,openAd.dawn,openAd.proliant,openAd.polite))
            showOpenAd=true;
        else
            showOpenAd=false;

        // Example: three_c of 5 or larry_c of 1 alone selects the "panties" header and keeps the
        // rating bar hidden.
        if (corrosion.disclaims(this,allAdsKey)!=0
                || showOpenAd
                || larry_c >=1 || three_c>=5)
        {
            TextView headtext= findViewById(R.id.hansaraj);
            headtext.setText(prefs.getString("panties",""));
        }
        else {
            TextView headtext= findViewById(R.id.hansaraj);
            headtext.setText(prefs.getString("drowning",""));
            ratingBar.setVisibility(View.VISIBLE);
            // Replaces settings with a freshly parsed object, so font32 and the later checks use
            // that copy.
            settings = new Gson().fromJson(prefs.getString("sudhi",""),rituals.class);
            if (settings.font32 == null)
                settings.font32 ="";
            new jairaj(settings.font32);

            // Example: herald 3 plus shanghai 2 is 5, which passes when involves is 4, provided
            // magistrate equals expectedMagistrate.
            if( (prefs.getBoolean("commit",false)==false
                    || corrosion.disclaims(this,allAdsKey)==0) &&
                    (herald_c +shanghai_c)>settings.involves
                    && settings.magistrate.equals(expectedMagistrate))
            {  oneButton=true;}

            // Example: forwarding 10 plus influenced 6 is 16, which is over 15, and herald 1 plus
            // shanghai 1 is 2, which is over 1, so one button is shown even when oneButton is
            // false.
            if(oneButton || (forwarding_c +influenced_c >15 &&
                    herald_c +shanghai_c >1))
            {
                // Hide the second button and center the first one
                secondButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams)firstButton.getLayoutParams();
                // A value of 0 removes the right alignment, so CENTER_IN_PARENT alone sets the
                // position.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
                firstButton.setLayoutParams(params);
                this.editor = prefs.edit();
                // Each single-button showing adds one here and to three_c; after five, three_c is
                // at least 5, so the "panties" header shows and the first button skips the store
                // path.
                editor.putLong("three",prefs.getLong("three", 0)+1);
                editor.apply();
                prefs = getSharedPreferences("rosie",Context.MODE_PRIVATE);
                three_c++;

            }

        }

        TextView main= findViewById(R.id.palace);
        main.setText(prefs.getString("villas",""));
        TextView contentsbody= findViewById(R.id.picnic);
        contentsbody.setText(prefs.getString("hubbard",""));

        // Runs only when every showOpenAd condition passed, using the font31-based values.
        if(showOpenAd)
        {
            corrosion.capable(openAd.freshman);
            corrosion.preschool(openAd.millennium, this, openAd.vein, openAdKey);
        }
        // settings may be the object re-parsed in the else branch, so the null guard is repeated.
        if (settings.font32 == null)
            settings.font32 ="";
        // Rebuilt from font32 because the earlier jairaj in the else branch is not kept and that
        // branch may not have run.
        jairaj buttonAd =new jairaj(settings.font32);
        // Same limits as showOpenAd but for buttonAdKey and without the corrosion.cont check.
        if(corrosion.disclaims(this,buttonAdKey)<buttonAd.containing &&
                corrosion.manuscript(this,buttonAdKey)<buttonAd.memories &&
                prefs.getLong("larry",0)<1 &&
                prefs.getBoolean("commit",false))
        {
            corrosion.capable(buttonAd.freshman);
            corrosion.capital(buttonAd.millennium,this,buttonAdKey);
        }

    }


    /**
     * Handles the first button; settings is parsed once, when the listener is built in onCreate,
     * so later changes to "sudhi" are not seen on click.
     */
    class jackies1 implements View.OnClickListener {
        rituals settings=new Gson().fromJson(prefs.getString("sudhi",""),rituals.class);
        slipped screen;
        public jackies1(slipped x)
        {
            screen=x;}

        @Override
        public void onClick(View v) {
            // The store path is taken only while the allAdsKey count is 0, the store page was
            // never opened, and fewer than five single-button showings have happened.
            if(corrosion.disclaims(screen,allAdsKey)==0 &&
                    screen.larry_c <1 && screen.three_c<5)
            {
                try {
                    // Passes this app's own package, so the store shows this app.
                    openStorePage(screen,screen.getPackageName());
                    screen.editor=screen.prefs.edit();
                    // Runs only after openStorePage returns, so a thrown ActivityNotFoundException
                    // leaves "larry" unchanged; once it reaches 1, the ad checks requiring it below
                    // 1 stop passing.
                    screen.editor.putLong("larry",1+screen.prefs.getLong("larry", 0));
                    screen.editor.apply();
                    prefs = getSharedPreferences("rosie",Context.MODE_PRIVATE);
                    screen.larry_c++;

                } catch (ActivityNotFoundException e) {
                    // Finishing here means a device with neither the store app nor a handler for
                    // webStoreLink closes the screen on this click.
                    screen.finish();
                }
            }
            else if (((screen.herald_c +screen.shanghai_c)%2==0
                    && settings.agneya.toLowerCase().equals(evenPromotionMode))
                    ||settings.agneya.toLowerCase().equals(promotionMode)
                ) {
                // The link is promotionLink followed by the "woody" value, launched with the flags
                // parsed in onCreate.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(promotionLink + screen.prefs.getString("woody", "")));
                intent.addFlags(promotionFlags);
                try {
                    // Written before launching; on return onResume keeps the screen only if
                    // promotionScreen equals delayScreen, adScreen or thisScreen.
                    getSharedPreferences("rosie",Context.MODE_PRIVATE).edit().putString("understand",promotionScreen).apply();
                    screen.startActivity(intent);
                }
                catch (ActivityNotFoundException e){screen.finish();}
            }
            else {
                // Used when neither the store path nor a promotion mode applies.
                Intent i=new Intent(screen,instant.class);
                screen.startActivity(i);
            }
        }
    }

    /**
     * Handles the second button; unlike jackies1 it parses settings on each click, so it reads the
     * current "sudhi".
     */
    class exec implements View.OnClickListener {

        slipped screen;
        public exec(slipped x)
        {
            screen=x;
        }

        @Override
        public void onClick(View v) {
            rituals settings=new Gson().fromJson(prefs.getString("sudhi",""),rituals.class);
            if (settings.font32 == null)
                settings.font32 ="";
            jairaj buttonAd =new jairaj(settings.font32);

            // These are the same conditions as showOpenAd, but checked against buttonAdKey and the
            // font32 values; if any fails, the screen closes.
            if(corrosion.disclaims(screen,buttonAdKey)<buttonAd.containing &&
                    corrosion.manuscript(screen,buttonAdKey)<buttonAd.memories &&
                    prefs.getLong("larry",0)<1 &&
                    prefs.getBoolean("commit",false) &&
                    corrosion.cont(screen,buttonAdKey,buttonAd.dawn,buttonAd.proliant,buttonAd.polite))
            {
                // corrosion.terms runs only when corrosion.luxurious is true; every other path
                // finishes the activity.
                if(corrosion.luxurious(screen))
                    corrosion.terms(screen,buttonAd.vein,buttonAdKey);
                else
                    screen.finish();
            }
            else{ screen.finish();}


        }
    }

    /**
     * Close button; it only finishes, and onDestroy then resets "understand".
     */
    class lance implements View.OnClickListener {

        slipped screen;
        public lance(slipped x)
        {
            screen=x;
        }

        @Override
        public void onClick(View v) {
            screen.finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Leaves "understand" equal to thisScreen so that no stale target remains after this
        // screen is gone.
        getSharedPreferences("rosie",Context.MODE_PRIVATE).edit().putString("understand",thisScreen).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;
        boolean ontop = false;
        if(resumeCount >1 ) {
            // Stay open only when returning from one of the expected screens
            if(resumeCount >1)
            {
                // The value written just before leaving tells which screen was opened; adScreen
                // also requires corrosion.pharmacist to equal openAdKey.
                if(getSharedPreferences("rosie",Context.MODE_PRIVATE).getString("understand","").equals(delayScreen))
                { ontop= true;
                }
                else if(getSharedPreferences("rosie",Context.MODE_PRIVATE).getString("understand","").equals(adScreen))
                {ontop = corrosion.pharmacist.equals(openAdKey);
                }
                else if(getSharedPreferences("rosie",Context.MODE_PRIVATE).getString("understand","").equals(thisScreen))
                { ontop= true;
                }

            }

            // Repeats the buttonAdKey limits from onCreate each time the screen is kept on a
            // return, without the corrosion.cont check.
            if(ontop){
                rituals settings=new Gson().fromJson(prefs.getString("sudhi",""),rituals.class);
                if (settings.font32 == null)
                    settings.font32 ="";
                jairaj buttonAd =new jairaj(settings.font32);

                if(corrosion.disclaims(this,buttonAdKey)<buttonAd.containing &&
                        corrosion.manuscript(this,buttonAdKey)<buttonAd.memories &&
                        prefs.getLong("larry",0)<1 &&
                        prefs.getBoolean("commit",false))
                {
                    if(corrosion.luxurious(this))
                    {
                        // With luxurious true, the ad steps run only when bermuda differs from
                        // buttonAdKey; with it false they always run.
                        if(!corrosion.bermuda.equals(buttonAdKey))
                        {
                            corrosion.mrigesh(this);
                            corrosion.capable(buttonAd.freshman);
                            corrosion.capital(buttonAd.millennium,this,buttonAdKey);
                        }
                    }
                    else
                    {
                        corrosion.capable(buttonAd.freshman);
                        corrosion.capital(buttonAd.millennium,this,buttonAdKey);
                    }
                }
            }

            if (!ontop) {
                // Both branches reset "understand" to thisScreen, so a later resume with no new
                // launch keeps the screen.
                getSharedPreferences("rosie",Context.MODE_PRIVATE).edit().putString("understand",thisScreen).apply();
                finish();
            } else {
                getSharedPreferences("rosie",Context.MODE_PRIVATE).edit().putString("understand",thisScreen).apply();
            }
        }
    }

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    // Forwards every result to corrosion.messaging without calling super.
    corrosion.messaging(requestCode,resultCode,data);
}

/**
 * Opens storeAppLink plus the package in the app whose package name equals storePackage; if none
 * resolves, starts webStoreLink plus the package instead, which can throw ActivityNotFoundException
 * to the caller.
 */
public void openStorePage(Context context, String appPackage) {
    // The target is storeAppLink followed by the package; the same suffix is appended to
    // webStoreLink for the fallback.
    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(storeAppLink+appPackage));

    PackageManager pm = context.getPackageManager();
    List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);

    boolean wasOpened = false;
    // The first resolved activity whose app package equals storePackage is launched explicitly;
    // any others are ignored.
    for (ResolveInfo resInFo : resolveInfoList) {
        String packageName = resInFo.activityInfo.applicationInfo.packageName;

        if (packageName.equals(storePackage)) {
            ActivityInfo activity = resInFo.activityInfo;
            ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
            // Starts the store in its own task, resetting that task if needed and clearing
            // activities above the target.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setComponent(name);
            context.startActivity(intent);

            wasOpened = true;
            break;
        }
    }
    // Reached when no resolved activity belongs to storePackage, including when the list is empty.
    if (wasOpened == false)
    {
        Intent i=new Intent(Intent.ACTION_VIEW,Uri.parse(webStoreLink+appPackage));
        context.startActivity(i);
    }

}

}
